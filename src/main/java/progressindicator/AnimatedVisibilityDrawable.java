/*
 * The base ignores animate and returns setVisible's result, true when the visibility changed;
 * subclasses can add animation.
 */
package progressindicator;

import android.graphics.drawable.Drawable;

/** A drawable whose show and hide can be animated. */
public abstract class AnimatedVisibilityDrawable extends Drawable {
    public boolean changeVisibility(boolean visible, boolean restart, boolean animate) {
        return setVisible(visible, restart);
    }
}
