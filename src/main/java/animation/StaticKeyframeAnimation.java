/*
 * Keyframe animation with no keyframes that reports one fixed value through its owner's setPair,
 * whatever the progress.
 */
package animation;

import java.util.Collections;

import app.profile.VariantHolder;

public final class StaticKeyframeAnimation extends BaseKeyframeAnimation<Object, Object> {

    public final Object staticValue;

    @Override
    public final float getEndProgress() {
        return 1.0f;
    }

    @Override
    public final Object getValue() {
        return this.owner.setPair(this.staticValue, this.staticValue);
    }

    public StaticKeyframeAnimation(VariantHolder holder, Object obj) {
        super(Collections.emptyList());
        setOwner(holder);
        this.staticValue = obj;
    }

    /**
     * Forwards to the base class only when an owner is set; with no owner it does nothing.
     */
    @Override
    public final void clearValue() {
        if (this.owner != null) {
            super.clearValue();
        }
    }

    @Override
    public final Object getValueAt(Keyframe keyframe, float f) {
        return getValue();
    }
}
