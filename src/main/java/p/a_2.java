package p;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A card's rounded background: a radius, padding e, and whether compat padding (f) and corner
 * overlap prevention (g) add to the inset; c(bounds) recomputes its bounds.
 */
public abstract class a_2 extends Drawable {
    public float a;
    public float e;
    public boolean f;
    public boolean g;

    public void c(Rect bounds) {
        invalidateSelf();
    }
}
