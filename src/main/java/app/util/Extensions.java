/*
 * Static helper that asks ViewCompat for a view's resolved layout direction and reports whether it
 * is right to left.
 */
package app.util;

import android.view.View;

import androidx.core.view.ViewCompat;

/** View helpers. */
public final class Extensions {
    private Extensions() {
    }

    /** Whether the view lays out right to left. */
    public static boolean isRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }
}
