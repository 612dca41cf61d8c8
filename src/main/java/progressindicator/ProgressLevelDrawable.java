/*
 * indicatorState is created with the drawable and never replaced, so callers can hold and update
 * it in place; fraction starts at 0.
 */
package progressindicator;

import android.graphics.drawable.Drawable;

/** A determinate progress drawable; indicatorState.fraction is the filled part (0-1). */
public abstract class ProgressLevelDrawable extends Drawable {
    public final IndicatorState indicatorState = new IndicatorState();

    /** The active indicator's extent. */
    public static final class IndicatorState {
        public float fraction;
    }
}
