package d2;

import animation.BaseKeyframeAnimation;
import animation.KeyframeAnimation;

/** Keyframed float data (rotation, skew, opacities). */
public class FloatData extends KeyframeData {
    @Override
    public BaseKeyframeAnimation createAnimation() {
        return new KeyframeAnimation(keyframes);
    }
}
