/*
 * Stores an integer Rect built from four float edges, each cut toward zero by the int casts, and
 * reports its width and height as floats.
 */
package ui;

import android.graphics.Rect;

public final class Bounds {
    public Rect bounds = new Rect();

    public final float getHeight() {
        return (float) this.bounds.height();
    }

    public final float getWidth() {
        return (float) this.bounds.width();
    }

    public Bounds(float f, float f2, float f3, float f4) {
        this.bounds = new Rect((int) f, (int) f2, (int) f3, (int) f4);
    }
}
