/*
 * Static wrappers over Material's colour utilities, with a private constructor so the class is
 * never instantiated.
 */
package eq;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

/** Theme colour helpers. */
public final class ThemeColors {
    private ThemeColors() {
    }

    /** The theme's colour for the attribute, or the default. */
    public static int resolveColor(Context context, int attr, int defaultColor) {
        // When the theme does not define attr, defaultColor comes back instead of an exception.
        return MaterialColors.getColor(context, attr, defaultColor);
    }

    /** The colour with its alpha multiplied by alpha/255. */
    public static int withAlpha(int color, int alpha) {
        // Example: a colour with alpha 200 and alpha 128 comes out with alpha about 100, where
        // ColorUtil.withAlpha would set 128.
        return MaterialColors.compositeARGBWithAlpha(color, alpha);
    }
}
