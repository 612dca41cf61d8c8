/*
 * Unlike ThemeColors.withAlpha, the alpha here replaces the colour's own alpha instead of scaling
 * it.
 */
package graphics;

import androidx.core.graphics.ColorUtils;

/** Colour helpers. */
public final class ColorUtil {
    private ColorUtil() {
    }

    /** The colour with its alpha replaced (0-255). */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
