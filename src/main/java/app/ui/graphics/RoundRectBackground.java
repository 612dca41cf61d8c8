/*
 * An abstract rounded-card drawable that keeps radius, padding and two inset flags as public
 * fields; updateBounds schedules a redraw through invalidateSelf.
 */
package app.ui.graphics;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A card's rounded background: its radius and padding, and whether compat padding and corner
 * overlap prevention add to the inset; updateBounds recomputes its bounds.
 */
public abstract class RoundRectBackground extends Drawable {
    /** cos(45 degrees), for the corner inset of a rounded card. */
    public static final double COS_45 = Math.cos(Math.toRadians(45));

    public float radius;
    public float padding;
    public boolean insetForPadding;
    public boolean insetForRadius;

    public void updateBounds(Rect bounds) {
        invalidateSelf();
    }
}
