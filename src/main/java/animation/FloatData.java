/*
 * Its animations read each keyframe value as a Number and return floats.
 */
package animation;

/** Keyframed float data (rotation, skew, opacities). */
public class FloatData extends KeyframeData {
    @Override
    public BaseKeyframeAnimation createAnimation() {
        return new KeyframeAnimation(keyframes);
    }
}
