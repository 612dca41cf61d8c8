/*
 * Reads a progress indicator's styled attributes into fields that subclasses draw with, using the
 * linear indicator's default style. The corner radius is limited to half the indicator size.
 * Colors come from an explicit color, a color array resource or the theme's primary color, in that
 * order of preference. The track color is either set explicitly or derived from the first
 * indicator color. The attribute array is recycled at the end, so every read has to come before
 * it.
 */
package progressindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import attrs.Styleables;

import com.freshnrebel.apps.personalsound.R;

import eq.ThemeColors;

import resources.ResourceHelper;

public abstract class ProgressIndicatorAttributes {
  public int cornerRadius;
  public int indeterminateAnimationType;
  public int indicatorColor;
  public int indicatorDirection;
  public int[] indicatorColors;
  public int indicatorSize;
  public int trackThickness;

  public ProgressIndicatorAttributes(Context context, AttributeSet attributeSet) {
    this.indicatorColors = new int[0];
    int i =
        context.getResources().getDimensionPixelSize(R.dimen.mtrl_progress_track_thickness);
    TypedArray attributes =
        ResourceHelper.obtainStyledAttributes(
            context,
            attributeSet,
            Styleables.PROGRESS_INDICATOR,
            R.attr.linearProgressIndicatorStyle,
            R.style.Widget_MaterialComponents_LinearProgressIndicator);
    // Defaults to the track-thickness dimension resource when the attribute is absent.
    this.indicatorSize = ResourceHelper.getDimensionPixelSize(context, attributes, 9, i);
    int minimumCornerRadius = ResourceHelper.getDimensionPixelSize(context, attributes, 8, 0);
    int maximumCornerRadius = this.indicatorSize;
    // Capped at half the size so the rounding cannot exceed the shape. Example: size 5 and
    // attribute 8 set to 8 gives min(8, 5 / 2) = 2, using integer division.
    this.cornerRadius = Math.min(minimumCornerRadius, maximumCornerRadius / 2);
    this.indeterminateAnimationType = attributes.getInt(5, 0);
    this.indicatorDirection = attributes.getInt(1, 0);
    this.trackThickness = attributes.getDimensionPixelSize(3, 0);
    if (!attributes.hasValue(2)) {
      int[] colorArr = new int[1];
      colorArr[0] = ThemeColors.resolveColor(context, R.attr.colorPrimary, -1);
      this.indicatorColors = colorArr;
    } else if (attributes.peekValue(2).type != 1) {
      this.indicatorColors = new int[] {attributes.getColor(2, -1)};
    } else {
      this.indicatorColors = context.getResources().getIntArray(attributes.getResourceId(2, -1));
      // An empty array is rejected because the track-color fallback below reads element 0.
      if (this.indicatorColors.length == 0) {
        throw new IllegalArgumentException(
            "indicatorColors cannot be empty when indicatorColor is not used.");
      }
    }

    int n;
    if (attributes.hasValue(7)) {
      n = attributes.getColor(7, -1);
    } else {
      // Without an explicit color, fade the first indicator color by the theme's disabled alpha.
      this.indicatorColor = this.indicatorColors[0];
      TypedArray typedArray =
          context.getTheme().obtainStyledAttributes(new int[] {android.R.attr.disabledAlpha});
      // Falls back to 0.2 if the theme does not define disabledAlpha. Example: 0.2 × 255 gives an
      // alpha of 51 on the first indicator color.
      float disabledAlpha = typedArray.getFloat(0, 0.2F);
      typedArray.recycle();
      n = ThemeColors.withAlpha(this.indicatorColor, (int) (disabledAlpha * 255.0F));
    }
    this.indicatorColor = n;

    // The TypedArray must not be used after recycle, so every field is read above this line.
    attributes.recycle();
  }

  /**
   * Called by subclasses to set up their drawing from the fields read above.
   */
  public abstract void initializeDrawing();
}
