/*
 * A Drawable that fills its bounds with a rounded rectangle, reading colour, style, alpha and
 * radius from a ShapeDrawableState on every draw. Because that state is also returned as the
 * constant state, a change made through one drawable shows in every drawable that shares it.
 */
package app.ui.graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** A rounded shape drawn from a ShapeDrawableState, tinted with its normal tint. */
public class EqualizerBinding extends Drawable {
    public final ShapeDrawableState state;
    public boolean createdFromState;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EqualizerBinding(ShapeDrawableState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        if (state.normalTint != null) {
            // Takes the tint's colour for the drawable's current state, falling back to its
            // default colour; with no tint, the paint keeps its last colour.
            paint.setColor(state.normalTint.getColorForState(getState(), state.normalTint.getDefaultColor()));
        }
        paint.setStyle(state.paintStyle);
        paint.setAlpha(state.alpha);
        // A shape manager's corner radius takes priority over the state's own radius.
        float radius = state.manager != null ? state.manager.cornerRadius : state.radius;
        canvas.drawRoundRect(new RectF(getBounds()), radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha is stored in the shared state, so every drawable that uses this state object draws
        // with it.
        state.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Rounded corners leave pixels uncovered, so the drawable never reports itself opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        // Returns the state object itself, not a copy.
        return state;
    }
}
