/*
 * A Runnable posted for an IndicatorView that either shows or hides it, depending on the
 * constructor's integer. Action 0 makes the view visible. Any other value hides the current
 * drawable without animation and sets the view INVISIBLE only if neither drawable is still
 * visible.
 */
package progressindicator;

import android.os.SystemClock;
import android.view.View;

public final class ProgressVisibilityTask implements Runnable {
  public final int action;
  public final IndicatorView view;

  public ProgressVisibilityTask(IndicatorView indicatorView, int i) {
    this.action = i;
    this.view = indicatorView;
  }

  @Override
  public final void run() {
    boolean z;
    int i = this.action;
    IndicatorView indicator = this.view;
    switch (i) {
      case 0:
        if (indicator.minVisibleTime > 0) {
          SystemClock.uptimeMillis();
        }
        // Sets VISIBLE directly on the view; the drawables are not shown in this branch.
        indicator.setVisibility(View.VISIBLE);
        break;
      default:
        ((AnimatedVisibilityDrawable) indicator.getCurrentDrawable()).changeVisibility(false, false, true);
        // A missing drawable counts as not visible. Example: a null progress drawable and an
        // invisible indeterminate drawable set z to true, so the view becomes INVISIBLE. If either
        // one is still visible, the view's visibility is left as it is.
        if ((indicator.getProgressDrawable() == null || !indicator.getProgressDrawable().isVisible())
            && (indicator.getIndeterminateDrawable() == null || !indicator.getIndeterminateDrawable().isVisible())) {
          z = true;
        } else {
          z = false;
        }
        if (z) {
          indicator.setVisibility(View.INVISIBLE);
        }
        break;
    }
  }
}
