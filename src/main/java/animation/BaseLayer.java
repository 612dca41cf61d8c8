/*
 * Collects the animations added to it in insertion order; addAnimation skips null, so the list
 * never holds null.
 */
package animation;

import java.util.ArrayList;
import java.util.List;

/** A layer that keeps the animations it draws with. */
public class BaseLayer {
    public final List<BaseKeyframeAnimation> animations = new ArrayList<>();

    public void addAnimation(BaseKeyframeAnimation animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }
}
