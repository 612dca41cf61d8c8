/*
 * Animates a progress drawable's fraction through a float property on a 0 to 10000 scale, the same
 * range as Drawable levels. Example: a fraction of 0.25 reads as 2500.
 */
package progressindicator;

import animation.NamedFloatProperty;

public final class IndicatorLevelProperty extends NamedFloatProperty {
  public IndicatorLevelProperty() {
    super(2, "indicatorLevel");
  }

  @Override
  public final float getValue(Object object) {
    return ((ProgressLevelDrawable) object).indicatorState.fraction * 10000.0F;
  }

  @Override
  public final void setValue(Object object, float f) {
    ProgressLevelDrawable drawable = (ProgressLevelDrawable) object;
    drawable.indicatorState.fraction = f / 10000.0F;
    // Invalidating makes the new fraction appear on the next frame; without it, the change shows
    // only at the next redraw.
    drawable.invalidateSelf();
  }
}
