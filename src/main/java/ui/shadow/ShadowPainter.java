/*
 * Holds the paints and gradient data for drawing a soft shadow. One base colour becomes start,
 * middle and end colours with falling alpha, and shared static arrays give stop positions for
 * three-stop and four-stop gradients.
 */
package ui.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import graphics.ColorUtil;

public final class ShadowPainter {
    public static final int[] threeStopColors = new int[3];
    public static final float[] threeStopPositions = {0.0f, 0.5f, 1.0f};
    public static final int[] fourStopColors = new int[4];
    public static final float[] fourStopPositions = {0.0f, 0.0f, 0.5f, 1.0f};
    public int startColor;
    public int midColor;
    public int endColor;
    public final Path path = new Path();
    public final Paint clearPaint;
    public final Paint colorPaint;
    public final Paint fillPaint;
    public final Paint fillPaintCopy;

    public ShadowPainter() {
        Paint paint = new Paint();
        this.clearPaint = paint;
        Paint paint2 = new Paint();
        this.colorPaint = paint2;
        // The default base is opaque black, 0xFF000000, giving alphas 68, 20 and 0. clearPaint
        // then becomes fully transparent and never takes the base colour.
        applyColor(-16777216);
        paint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG; fillPaintCopy is built from this paint after its fill style
        // is set, so it starts with the same settings.
        Paint paint3 = new Paint(4);
        paint3.setStyle(Paint.Style.FILL);
        this.fillPaint = paint3;
        this.fillPaintCopy = new Paint(paint3);
    }

    // Derives the start, middle and end colours from one base colour with fixed alphas.
    public final void applyColor(int color) {
        this.startColor = ColorUtil.withAlpha(color, 68);
        this.midColor = ColorUtil.withAlpha(color, 20);
        this.endColor = ColorUtil.withAlpha(color, 0);
        this.colorPaint.setColor(this.startColor);
    }
}
