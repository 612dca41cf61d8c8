/*
 * An image view used as a ball on the EQ graph. It keeps dx and dy values that other code sets,
 * reports its centre point, and widens its hit rectangle by a dimension resource so that touches
 * near it still land. equals and hashCode are based on its current position.
 */
package com.telvaza.app.features.eq;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.freshnrebel.apps.personalsound.R;
import app.util.Assertions;

public final class EQGraphBall extends AppCompatImageView {

    /**
     * Pixel margin read once in the constructor and added to each side of the hit rectangle.
     */
    public final int extraTouchSurfaceSide;
    public float dx;
    public float dy;

    public EQGraphBall(Context context, AttributeSet attrs) {
        super(context, attrs);
        Assertions.checkNotNullParameter("context", context);
        this.extraTouchSurfaceSide = getResources().getDimensionPixelSize(R.dimen.eq_ball_extra_touch_surface_side);
    }

    public final float getDX() {
        return this.dx;
    }

    public final float getDY() {
        return this.dy;
    }

    public final float getXMiddle() {
        // getWidth() / 2 is integer division, so an odd width rounds down. For example, x = 10 and
        // width = 25 give 22.
        return getX() + getWidth() / 2;
    }

    public final float getYMiddle() {
        return getY() + getHeight() / 2;
    }

    public final void setDX(float f) {
        this.dx = f;
    }

    public final void setDY(float f) {
        this.dy = f;
    }

    // Enlarges the touch area of the ball on every side
    @Override
    public void getHitRect(Rect r) {
        super.getHitRect(r);
        if (r != null) {
            // Example: a margin of 8 turns a hit rect of (0,0,20,20) into (-8,-8,28,28).
            r.left -= this.extraTouchSurfaceSide;
            r.top -= this.extraTouchSurfaceSide;
            r.right += this.extraTouchSurfaceSide;
            r.bottom += this.extraTouchSurfaceSide;
        }
    }

    @Override
    public int hashCode() {
        // The hash is computed from the X position only, so it changes as the view moves.
        return Float.floatToIntBits(getX())*31 + Float.floatToIntBits(getX());
    }

    @Override
    public boolean equals( Object obj){
        if (!(obj instanceof EQGraphBall)){
            return false;
        }
        EQGraphBall graphBall = (EQGraphBall) obj;
        // Two distinct balls at the same X and Y compare equal, and the result changes as they
        // move.
        return (graphBall.getX() == this.getX()) && (graphBall.getY() == this.getY());
    }
}
