/*
 * Takes the keyframe that BaseKeyframeAnimation picks and returns its value as a float.
 */
package animation;

import java.util.List;

/** A float animated over keyframes. */
public class KeyframeAnimation extends BaseKeyframeAnimation<Float, Float> {

    public KeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    @Override
    public Float getValueAt(Keyframe keyframe, float progress) {
        // With no keyframe the value is 0; a value that is not a Number throws ClassCastException.
        return keyframe == null ? 0.0f : ((Number) keyframe.value).floatValue();
    }

    public final float getFloatValue() {
        return getValue();
    }
}
