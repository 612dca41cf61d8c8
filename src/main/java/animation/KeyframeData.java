/*
 * Hands its own mutable list, not a copy, to every animation it creates, so keyframes added later
 * are seen by animations that already exist.
 */
package animation;

import java.util.ArrayList;
import java.util.List;

/** Keyframed data of one transform property; createAnimation() animates its values. */
public class KeyframeData {
    public final List<Keyframe> keyframes = new ArrayList<>();

    public BaseKeyframeAnimation createAnimation() {
        return new BaseKeyframeAnimation<Object, Object>(keyframes) {
            @Override
            public Object getValueAt(Keyframe keyframe, float progress) {
                // Returns the raw keyframe value, or null when there are none.
                return keyframe == null ? null : keyframe.value;
            }
        };
    }
}
