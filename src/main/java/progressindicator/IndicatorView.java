/*
 * Holds progress-indicator settings as plain public fields; applyProgress forwards straight to
 * ProgressBar.setProgress, which animates the change only when animated is true.
 */
package progressindicator;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * A progress indicator: the progress to apply once the indeterminate animation ends
 * (storedProgress, storedAnimated), the visibility after hiding, and the shortest time it shows.
 */
public class IndicatorView extends ProgressBar {
    public int storedProgress;
    public boolean storedAnimated;
    public boolean skipVisibilityRestore;
    /**
     * Defaults to 4, View.INVISIBLE, so a hidden indicator keeps its space in the layout.
     */
    public int visibilityAfterHide = 4;
    public int minVisibleTime;

    public IndicatorView(Context context) {
        super(context);
    }

    public void applyProgress(int progress, boolean animated) {
        setProgress(progress, animated);
    }
}
