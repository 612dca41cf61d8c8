/*
 * Draws a chart of two per-ear value curves against frequency, with frequency on a base-2 log x
 * axis. The constructor reads every layout setting from resources once. Callers fill xValues,
 * leftEarValues, rightEarValues and frequencies and set active. Each onDraw picks yMax from the
 * largest curve value and measures the labels to get the scales and offsets. It then draws the y
 * labels, the horizontal grid, the x labels and the optional normal line at 0, and finally both
 * curves through drawCurve. drawCurve uses the scales and offsets from that same pass.
 */
package com.telvaza.app.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;

import com.telvaza.aspen.FloatVector;
import com.telvaza.aspen.UintVector;
import com.freshnrebel.apps.personalsound.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.ArrayIteratorsKt;

public final class Chart extends View {

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources resources = context.getResources();
        // Frequencies are placed on a logarithmic axis
        logMinFrequency = (float) (Math.log(ResourcesCompat.getFloat(resources, R.dimen.graph_x_min_frequency)) / Math.log(2.0));
        // Both bounds are stored as log2, so each doubling of frequency gets the same width; for
        // example 1000 gives about 9.97 and 2000 about 10.97.
        logMaxFrequency = (float) (Math.log(ResourcesCompat.getFloat(resources, R.dimen.graph_x_max_frequency)) / Math.log(2.0));
        textSize = resources.getDimension(R.dimen.graph_text_size);
        gridLineAlpha = ResourcesCompat.getFloat(resources, R.dimen.graph_grid_line_alpha);
        gridLabelAlpha = ResourcesCompat.getFloat(resources, R.dimen.graph_grid_label_alpha);
        lineWidth = ResourcesCompat.getFloat(resources, R.dimen.graph_line_width);
        // onDraw reads xLabels by the index of each entry in this array, so xLabels needs at least
        // as many entries as there are positions.
        xLabelPositions = getResources().getIntArray(R.array.graph_x_label_positions);

        String[] stringArray = getResources().getStringArray(R.array.chart_xLabels);
        xLabels = stringArray;
        yGridValues = getResources().getIntArray(R.array.graph_y_grid);
        // yLabels is read with a counter that advances once per drawn entry of yLabelPositions, so
        // the two arrays are paired by index.
        yLabelPositions = getResources().getIntArray(R.array.graph_y_label_positions);

        String[] stringArray2 = getResources().getStringArray(R.array.chart_yLabels);
        yLabels = stringArray2;
        xAxisTopMargin = ResourcesCompat.getFloat(resources, R.dimen.graph_x_axis_top_margin);
        topMargin = ResourcesCompat.getFloat(resources, R.dimen.graph_top_margin);
        useGradient = getResources().getBoolean(R.bool.graph_use_graph_gradient);
        showNormal = getResources().getBoolean(R.bool.graph_show_normal);
        normalAlpha = ResourcesCompat.getFloat(resources, R.dimen.graph_normal_alpha);
        yLabelsLeftAligned = getResources().getBoolean(R.bool.graph_y_labels_left_aligned);
        labelTypeface = ResourcesCompat.getFont(context, R.font.graph_labels_font);
    }

    /**
     * When false, resolveColor fades grid text and curve colours; setIsActive changes it and
     * requests a redraw.
     */
    public boolean active;
    public final boolean showNormal;
    public final boolean useGradient;
    public final boolean yLabelsLeftAligned;
    public final float gridLabelAlpha;
    public final float gridLineAlpha;
    public final float logMaxFrequency;
    public final float logMinFrequency;
    public final float lineWidth;
    public final float textSize;
    public final float topMargin;
    public final float xAxisTopMargin;
    public final int[] xLabelPositions;
    public final Typeface labelTypeface;
    public final int[] yGridValues;
    public final int[] yLabelPositions;
    /**
     * The bottom of the value range is fixed, while yMax is chosen again on every draw.
     */
    public final float yMin = -20.0f;
    /**
     * A curve point's x is xValue * xScale + xOffset, with no logMinFrequency subtracted as the x
     * labels do. To line up with the labels, an entry must already be log2 of its frequency minus
     * logMinFrequency. Entry n pairs with curve value n.
     */
    public final ArrayList xValues = new ArrayList<>();
    /**
     * Only checked for null: drawing is skipped until it is set.
     */
    public UintVector frequencies;
    public float maxXLabelHeight;
    public float maxYLabelWidth;
    /**
     * xScale, xOffset, yScale and yOffset are recomputed at the start of each onDraw and then read
     * by drawCurve.
     */
    public float xOffset;
    public float xScale;
    public float yMax;
    public float yOffset;
    public float yScale;
    public FloatVector leftEarValues;
    public FloatVector rightEarValues;
    public String[] xLabels = new String[0];
    public String[] yLabels = new String[0];
    public float normalAlpha = 1.0f;

    /**
     * i is a colour resource id. The path joins (xValues[n], value[n]) for every n of the vector,
     * and a null vector draws nothing. The stroke is painted through a horizontal gradient running
     * from the plot's left edge to the view width.
     */
    public final void drawCurve(Canvas canvas, int i, FloatVector floatVector) {
        if (floatVector == null) {
            return;
        }

        Paint paint = new Paint();
        paint.setColor(resolveColor(i));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(lineWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);

        Path path = new Path();
        int r = resolveColor(i);
        if (useGradient) {
            // With zero alpha at both ends, the curve fades out toward the left and right edges
            // and is fully coloured in the middle. Without useGradient all three stops are the
            // same colour, so the line is solid.
            r = ColorUtils.setAlphaComponent(r, (int) 0.0f);
        }

        int[] colors = new int[]{r, resolveColor(i), r};
        float[] stops = new float[]{0.0f, 0.5f, 1.0f};
        paint.setShader(new LinearGradient(xOffset, 0.0f, getWidth(), 0.0f, colors, stops, Shader.TileMode.CLAMP));

        // Index 0 of both xValues and the vector is read, so the vector needs at least one value.
        path.moveTo(((Number) xValues.get(0)).floatValue() * xScale + xOffset, floatVector.get(0) * yScale + yOffset);

        for (int i2 = 1; i2 < floatVector.size(); i2++) {
            // Canvas y grows downward: yMin maps to topMargin, and larger values are drawn lower.
            path.lineTo(((Number) xValues.get(i2)).floatValue() * xScale + xOffset, yOffset + (floatVector.get(i2) * yScale));
        }

        if (canvas != null) {
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Loads the colour. While inactive, its alpha is replaced by 255 times graph_not_active_alpha;
     * for example 0.4 gives alpha 102.
     */
    public final int resolveColor(int i) {
        Resources resources = getResources();
        int color = resources.getColor(i, null);

        if (!active) {
            return ColorUtils.setAlphaComponent(color, (int) (255 * readFloatResource(R.dimen.graph_not_active_alpha)));
        }
        return color;
    }

    /**
     * Reads the resource's raw float through TypedValue, with references resolved, for values
     * stored without a unit.
     */
    public final float readFloatResource(int i) {
        TypedValue typedValue = new TypedValue();
        getResources().getValue(i, typedValue, true);
        return typedValue.getFloat();
    }

    public final void setIsActive(boolean z) {
        active = z;
        // Forces onDraw to run again so every resolveColor call picks up the new alpha.
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (frequencies == null) {
            return;
        }

        float f;
        // f picks the top of the y axis. With no curves it is 39. Otherwise it is the largest value
        // of whichever ear gives the larger one; an ear without values gives none.
        if (rightEarValues == null && leftEarValues == null) {
            f = 39.0f;
        } else {
            FloatVector floatVector = leftEarValues;
            Float valueOf = null;
            Float uintVector = floatVector != null ? CollectionsKt.maxOrNull(floatVector) : null;

            float floatValue = uintVector != null ? uintVector.floatValue() : Float.NEGATIVE_INFINITY;
            FloatVector floatVector2 = rightEarValues;
            Float valueOf2 = floatVector2 != null ? CollectionsKt.maxOrNull(floatVector2) : null;

            // The left ear wins if the right has no maximum or the left maximum is strictly
            // larger. For example left 35 and right 50 selects the right, so f = 50. On a tie the
            // right is used, which gives the same value.
            if (valueOf2 == null || floatValue > valueOf2) {
                FloatVector floatVector3 = leftEarValues;
                if (floatVector3 != null) {
                    valueOf = CollectionsKt.maxOrNull(floatVector3);
                }
            } else {
                FloatVector floatVector4 = rightEarValues;
                if (floatVector4 != null) {
                    valueOf = CollectionsKt.maxOrNull(floatVector4);
                }
            }

            f = valueOf.floatValue();
        }

        // The top of the axis snaps to 80 when f > 60, to 40 when f <= 40 and the resource allows
        // it, and otherwise to 60. The empty-chart default of 39 therefore gives 40 or 60.
        float limit = 60.0f;
        if (f > 60.0f) {
            limit = 80.0f;
        } else if (!(f > 40.0f) && getResources().getBoolean(R.bool.graph_y_max_limit_allow_40)) {
            limit = 40.0f;
        }
        yMax = limit;

        Paint xLabelPaint = new Paint();
        Rect xLabelBounds = new Rect();
        // Reset on every draw so a shorter label set isn't sized by the previous one. X labels are
        // sized by bounds height, while y labels use the advance width from measureText.
        maxXLabelHeight = 0.0f;
        xLabelPaint.setTextSize(textSize);
        xLabelPaint.setTypeface(labelTypeface);

        for (String str : xLabels) {
            xLabelPaint.getTextBounds(str, 0, str.length(), xLabelBounds);
            if (xLabelBounds.height() > maxXLabelHeight) {
                maxXLabelHeight = xLabelBounds.height();
            }
        }

        Paint yLabelPaint = new Paint();
        Rect yLabelBounds = new Rect();
        maxYLabelWidth = 0.0f;
        yLabelPaint.setTextSize(textSize);
        yLabelPaint.setTypeface(labelTypeface);

        for (String str2 : yLabels) {
            yLabelPaint.getTextBounds(str2, 0, str2.length(), yLabelBounds);
            float measureText = yLabelPaint.measureText(str2);
            if (measureText > maxYLabelWidth) {
                maxYLabelWidth = measureText;
            }
        }

        // For example a height of 500, topMargin 10, label height 20, xAxisTopMargin 10 and yMax
        // 60 give yScale = 460 / 80 = 5.75. Then yOffset = 20 * 5.75 + 10 = 125, so value 0 sits
        // at 125 and value 60 at 470, just above the x labels.
        yScale = (((getHeight() - topMargin) - maxXLabelHeight) - xAxisTopMargin) / (yMax - yMin);
        // Pixels per octave: a width of 1000 with 40 px of y labels and a 7-octave range gives
        // about 137 px per doubling.
        xScale = (getWidth() - maxYLabelWidth) / (logMaxFrequency - logMinFrequency);
        xOffset = maxYLabelWidth;
        yOffset = (-1 * yMin * yScale) + topMargin;

        IntIterator intArrayIterator = yLabelPositions != null ? ArrayIteratorsKt.iterator(yLabelPositions) : null;

        int i = 0;
        while (true) {
            if (!intArrayIterator.hasNext()) {
                break;
            }

            int nextInt = intArrayIterator.nextInt();
            // The loop stops at the first position above yMax. Only labels listed before it in
            // ascending order are drawn.
            if (yMax < nextInt) {
                break;
            }

            String str3 = yLabels[i];
            Paint paint = new Paint();
            paint.setColor(resolveColor(R.color.graph_grid_text));
            paint.setTextSize(textSize);
            paint.setTypeface(labelTypeface);
            paint.setAlpha((int) (255 * gridLabelAlpha));
            paint.setAntiAlias(true);

            // When the normal line is shown, the label at value 0 takes the normal label colour
            // and alpha instead of the grid text style.
            if (showNormal && 0.0f == nextInt) {
                paint.setColor(getResources().getColor(R.color.graph_normal_label, null));
                paint.setAlpha((int) (255 * normalAlpha));
            }

            Rect rect2 = new Rect();
            float measureText2 = paint.measureText(str3);
            float f2 = 0.0f;
            // Right alignment shifts each label so its right edge meets maxYLabelWidth, the left
            // edge of the plot area.
            if (!yLabelsLeftAligned) {
                f2 = maxYLabelWidth - measureText2;
            }

            paint.getTextBounds(str3, 0, str3.length(), rect2);
            // The baseline sits a quarter of the text size above the grid line for that value.
            canvas.drawText(str3, f2, (nextInt * yScale + yOffset) - (textSize / 4), paint);
            i++;
        }

        IntIterator intArrayIterator2 = yGridValues != null ? ArrayIteratorsKt.iterator(yGridValues) : null;

        while (intArrayIterator2.hasNext()) {
            int nextInt2 = intArrayIterator2.nextInt();
            if (yMax < nextInt2) {
                break;
            }
            // The grid line at 0 is skipped when showNormal is set, because the normal line is
            // drawn there afterwards.
            if (!showNormal || 0.0f != nextInt2) {
                Paint paint2 = new Paint();
                paint2.setColor(getResources().getColor(R.color.graph_grid_line, null));
                paint2.setStrokeWidth(readFloatResource(R.dimen.graph_grid_line_stroke_width));
                paint2.setAlpha((int) (255 * gridLineAlpha));
                paint2.setStrokeCap(Paint.Cap.ROUND);
                paint2.setStyle(Paint.Style.STROKE);
                Path path = new Path();
                path.moveTo(0.0f, (nextInt2 * yScale) + yOffset);
                path.lineTo(getWidth(), yOffset + (nextInt2 * yScale));
                canvas.drawPath(path, paint2);
            }
        }

        IntIterator intArrayIterator3 = xLabelPositions != null ? ArrayIteratorsKt.iterator(xLabelPositions) : null;

        int i2 = 0;
        while (intArrayIterator3.hasNext()) {
            int nextInt3 = intArrayIterator3.nextInt();
            String str4 = xLabels[i2];
            Paint paint3 = new Paint();
            paint3.setColor(resolveColor(R.color.graph_grid_text));
            paint3.setTextSize(textSize);
            paint3.setTypeface(labelTypeface);
            paint3.setAlpha((int) (255 * gridLabelAlpha));
            paint3.setAntiAlias(true);
            // The x position is xOffset + xScale * (log2(position) - logMinFrequency), so a label
            // at the minimum frequency lands on xOffset and one an octave higher lands xScale
            // further right. The baseline sits half the text size above the bottom.
            canvas.drawText(str4, xOffset + (xScale * (((float) (Math.log((float) nextInt3) / Math.log(2.0))) - logMinFrequency)), getHeight() - (textSize / 2), paint3);
            i2++;
        }

        // Drawn after the grid so the line at value 0 sits on top of it.
        if (showNormal) {
            Paint paint4 = new Paint();
            paint4.setColor(getResources().getColor(R.color.graph_normal_color, null));
            paint4.setStrokeWidth(readFloatResource(R.dimen.graph_grid_line_stroke_width));
            paint4.setAlpha((int) (255 * normalAlpha));
            paint4.setStrokeCap(Paint.Cap.ROUND);
            paint4.setStyle(Paint.Style.STROKE);
            Path path2 = new Path();
            path2.moveTo(0.0f, (0.0f * yScale) + yOffset);
            path2.lineTo(getWidth(), yOffset + (0.0f * yScale));
            canvas.drawPath(path2, paint4);
        }

        if (rightEarValues != null || leftEarValues != null) {
            // The right ear is drawn first, so the left curve covers it where they overlap.
            drawCurve(canvas, R.color.calibration_right_ear, rightEarValues);
            drawCurve(canvas, R.color.calibration_left_ear, leftEarValues);
        }
    }
}
