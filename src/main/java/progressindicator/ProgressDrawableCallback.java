/*
 * One animation callback shared by three uses, chosen by the constructor's integer. Action 0
 * leaves indeterminate mode when an animation ends and applies the stored progress. Action 1
 * restores the view's saved visibility after a hide animation unless the skip flag is set. Any
 * other value reapplies the icon tint list when the animation ends. For action 2 only,
 * onAnimationStart first sets a single tint color that matches the icon's current state.
 */
package progressindicator;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import graphics.DrawableAnimationCallback;
import tint.DrawableTint;
import widget.TintedView;

public final class ProgressDrawableCallback extends DrawableAnimationCallback {
  public final int action;
  public final View view;

  public ProgressDrawableCallback(View view, int i) {
    super();
    this.action = i;
    this.view = view;
  }

  @Override
  public final void onAnimationEnd(Drawable drawable) {
    int i = this.action;
    View view = this.view;
    switch (i) {
      case 0:
        IndicatorView indicator = (IndicatorView) view;
        indicator.setIndeterminate(false);
        // Progress saved while the indeterminate animation ran is applied only now, with the
        // animate flag that was saved with it.
        indicator.applyProgress(indicator.storedProgress, indicator.storedAnimated);
        break;
      case 1:
        IndicatorView hiddenIndicator = (IndicatorView) view;
        // The flag lets code that changes visibility during the hide keep its value from being
        // overwritten here.
        if (!hiddenIndicator.skipVisibilityRestore) {
          hiddenIndicator.setVisibility(hiddenIndicator.visibilityAfterHide);
        }
        break;
      default:
        ColorStateList tint = ((TintedView) view).iconTint;
        if (tint != null) {
          DrawableTint.setTintList(drawable, tint);
        }
        break;
    }
  }

  @Override
  public final void onAnimationStart(Drawable drawable) {
    switch (this.action) {
      case 2:
        TintedView tintedView = (TintedView) this.view;
        ColorStateList colorStateList = tintedView.iconTint;
        if (colorStateList != null) {
          // A flat color resolved for iconState is used during the animation; the full state list
          // is restored in onAnimationEnd.
          DrawableTint.setTint(drawable, colorStateList.getColorForState(tintedView.iconState, colorStateList.getDefaultColor()));
        }
        break;
    }
  }
}
