/*
 * Draws an equalizer chart: a curve held in shared static fields of EqCurveState, a decibel grid
 * with labels on the left, and frequency labels along the bottom. The first onDraw measures the
 * labels to size the plot area, stores its width and height in EqCurveState and fills curveValues
 * with one flat sample per pixel column. A later draw can rebuild that state in one of two ways.
 * When needsPositionUpdate is set, it uses the five points in pendingPositions. Otherwise, when
 * needsCurveUpdate is set, it uses the per-band byte levels in pendingConfigValues. Each flag is
 * cleared once handled, and the path and grid are then drawn from curveValues. getEqConfigValues
 * and getPositions read the same state back, and the ball controller, when one is set, is given
 * the plot bounds after each rebuild.
 */
package com.telvaza.app.features.eq;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.freshnrebel.apps.personalsound.R;

import eqcurve.EqCurveState;

import ui.Bounds;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EQGraph extends View {
    public static final int defaultIndex = 0;

    /**
     * Optional: every use in this class checks it for null, so the graph still draws without it
     * and only skips tooltip and bounds updates.
     */
    public EqualizerBallController ballController;
    public final View startSpacer;
    public final View endSpacer;
    /**
     * Width of the left label column, set on the first draw from the widest decibel label plus
     * padding; it is 0 until then, so the plot bounds start at the view's x.
     */
    public float labelWidth;
    public float labelHeight;
    /**
     * Decibel values for the horizontal grid lines and their labels; during the first draw each
     * label's width is also measured to size the label column.
     */
    public final int[] yLabelPositions;
    public final String decibelLabel;
    public final Paint gridPaint;
    public final Paint curvePaint;
    public final Paint labelPaint;
    public final Paint middleLinePaint;
    public final float labelPadding;
    public final float bottomPadding;
    /**
     * Bands that get a frequency label and a vertical grid line, whereas getEqConfigValues walks
     * every EqFrequency value.
     */
    public final ArrayList<EqFrequency> bands;
    public boolean filledGraph;
    public final boolean showMiddleLine;
    public final String kiloSuffix;
    public final EQGraphHolder bridge;
    /**
     * Set once the first onDraw has sized the plot; until then getEqConfigValues reports 0 for
     * every band.
     */
    public boolean initialized;
    public boolean positionsChanged;
    /**
     * Read and cleared by onDraw, and it takes precedence over needsCurveUpdate, so if both are
     * set the curve rebuild waits for a later draw.
     */
    public boolean needsPositionUpdate;
    public EQGraphPoints pendingPositions;
    /**
     * Read and cleared by onDraw, but only on a draw where needsPositionUpdate is false.
     */
    public boolean needsCurveUpdate;
    public EQConfigValues pendingConfigValues;

    public EQGraph(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        this.startSpacer = new View(context);
        this.endSpacer = new View(context);
        this.bands = CollectionsKt.arrayListOf(new EqFrequency[]{
                EqFrequency.F63HZ,
                EqFrequency.F125HZ,
                EqFrequency.F250HZ,
                EqFrequency.F500HZ,
                EqFrequency.F1KHZ,
                EqFrequency.F2KHZ,
                EqFrequency.F4KHZ,
                EqFrequency.F8KHZ,
                EqFrequency.F16KHZ
        });
        this.kiloSuffix = "k";
        int[] intArray = getResources().getIntArray(R.array.eq_y_label_positions);
        this.yLabelPositions = intArray;
        String string = getResources().getString(R.string.chart_decibel_label);
        this.decibelLabel = string;
        this.gridPaint = new Paint();
        this.curvePaint = new Paint();
        this.labelPaint = new Paint();
        this.middleLinePaint = new Paint();
        this.labelPadding = 15.0f;
        this.bottomPadding = 15.0f;
        this.filledGraph = true;
        this.showMiddleLine = true;

        // The label paint has to be configured here because the first draw measures text with it
        // to size the label column and row.
        this.labelPaint.setTextSize(getResources().getDimension(R.dimen.eq_labels_text_size));
        this.labelPaint.setTypeface(ResourcesCompat.getFont(context, R.font.graph_labels_font));
        this.labelPaint.setColor(ResourcesCompat.getColor(getResources(), R.color.eq_grid_text, null));
        this.labelPaint.setAntiAlias(true);
        this.curvePaint.setStrokeWidth(ResourcesCompat.getFloat(getResources(), R.dimen.eq_curve_stroke_width));
        this.curvePaint.setColor(ResourcesCompat.getColor(getResources(), R.color.eq_curve_color, null));
        this.gridPaint.setStrokeWidth(ResourcesCompat.getFloat(getResources(), R.dimen.eq_grid_line_stroke_width));
        this.gridPaint.setColor(ResourcesCompat.getColor(getResources(), R.color.eq_grid_line, null));
        this.middleLinePaint.setStrokeWidth(ResourcesCompat.getFloat(getResources(), R.dimen.eq_grid_line_stroke_width));
        this.middleLinePaint.setColor(ResourcesCompat.getColor(getResources(), R.color.eq_middle_line, null));
        // Replaces the true set above, so the filled or line style comes from resources.
        this.filledGraph = getResources().getBoolean(R.bool.eq_is_filled_graph);
        this.bridge = new EQGraphHolder(this);
    }

    public final boolean getPositionsHasBeenChanged() {
        return this.positionsChanged;
    }

    /**
     * Subtracts the plot's left and top edges, turning a point in the view's parent coordinates
     * into one relative to the plot; each call builds new Bounds.
     */
    public final EQPoint fromDiagramPoint(EQPoint eQPoint) {
        return new EQPoint(eQPoint.x - getDiagramPositions().bounds.left, eQPoint.y - getDiagramPositions().bounds.top);
    }

    /**
     * Converts each band's curve height into a signed byte level: half the plot height maps to 0,
     * a value of 0 to 120 and a value equal to the height to -120. Before the first draw every
     * band gets 0.
     */
    public final EQConfigValues getEqConfigValues() {
        EQConfigValues eQConfigValues = new EQConfigValues();
        EqFrequency[] values = EqFrequency.values();
        for (EqFrequency eqFrequency : values) {
            byte b = 0;
            if (this.initialized) {
                // EqCurveState.indexOf gives the band's column in curveValues, the same number
                // onDraw uses as the label's x offset.
                float f = EqCurveState.curveValues[EqCurveState.indexOf(eqFrequency)];
                float height = EqCurveState.height / 2.0f;
                // With height 200 the half is 100, so a curve value of 40 gives (100 - 40) * 120 /
                // 100 = 72 and 160 gives -48; values between 0 and the height stay within byte
                // range.
                b = (byte) (int) (((height - f) * 120) / height);
            }
            eQConfigValues.put(eqFrequency, Byte.valueOf(b));
        }
        return eQConfigValues;
    }

    /**
     * Divides each of the five curve points by the plot width and height, giving fractions of the
     * plot; a handle at (150, 50) in a 300 by 200 plot becomes (0.5, 0.25).
     */
    public final EQGraphPoints getPositions() {
        return new EQGraphPoints(
                new EQPoint(EqCurveState.leftFixPoint.x / getDiagramPositions().getWidth(), EqCurveState.leftFixPoint.y / getDiagramPositions().getHeight()),
                new EQPoint(EqCurveState.leftHandle.x / getDiagramPositions().getWidth(), EqCurveState.leftHandle.y / getDiagramPositions().getHeight()),
                new EQPoint(EqCurveState.middleHandle.x / getDiagramPositions().getWidth(), EqCurveState.middleHandle.y / getDiagramPositions().getHeight()),
                new EQPoint(EqCurveState.rightHandle.x / getDiagramPositions().getWidth(), EqCurveState.rightHandle.y / getDiagramPositions().getHeight()),
                new EQPoint(EqCurveState.rightFixPoint.x / getDiagramPositions().getWidth(), EqCurveState.rightFixPoint.y / getDiagramPositions().getHeight())
        );
    }

    /**
     * The rect gets the text's bounds as labelPaint would draw it, so results depend on that
     * paint's size and font.
     */
    public final Rect measureText(String str) {
        Rect rect = new Rect();
        this.labelPaint.getTextBounds(str, 0, str.length(), rect);
        return rect;
    }

    /**
     * Extra depth below the plot, the handle size minus the withdrawal dimension; the fill, the
     * baseline, the vertical grid lines and the frequency labels all reach down by it.
     */
    private final float getDiagramExtendedBottom() {
        return getResources().getDimension(R.dimen.eq_handle_size) - getResources().getDimension(R.dimen.eq_img_size_withdrawal);
    }

    private final float getDiagramHalfHeight() {
        return getDiagramPositions().getHeight() / 2;
    }

    private final float getDiagramHalfHeightPosition() {
        return getDiagramHalfHeight() + getDiagramPositions().bounds.top;
    }

    /**
     * Plot rectangle from getX plus labelWidth to the right edge, and from getY down to the bottom
     * less the extended bottom and labelHeight; it is rebuilt on every call, so it follows
     * labelWidth and labelHeight once the first draw sets them.
     */
    private final Bounds getDiagramPositions() {
        return new Bounds(getX() + this.labelWidth, getY(), getX() + getWidth(), (getY() + getHeight()) - getDiagramExtendedBottom() - this.labelHeight);
    }

    /**
     * Hides the tooltip both through showBallTooltip and by setting the tooltip view to GONE;
     * without a controller nothing happens.
     */
    public final void hideHandles() {
        EqualizerBallController equalizerBallController = this.ballController;
        if (equalizerBallController != null) {
            equalizerBallController.showBallTooltip(false, null);
            equalizerBallController.binding.tooltip.setVisibility(View.GONE);
        }
    }

    /** Called when the card is enabled, expanded or switched: drops the tooltip and redraws. */
    public final void refresh() {
        hideHandles();
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs only while initialized is false; it needs the view size and labelPaint, and it
        // resets the shared curve to flat.
        if (!this.initialized) {
            int i = 0;
            for (int i2 : this.yLabelPositions) {
                Rect measureText = measureText(i2 + " " + this.decibelLabel);
                if (measureText.width() > i) {
                    i = measureText.width();
                }
            }
            // Widest label plus padding * 12 / 10: with the padding of 15 that adds 18, so a 60 px
            // widest label gives 78.
            this.labelWidth = (i + (this.labelPadding * 12.0f) / 10);
            int i3 = 0;
            for (EqFrequency eqFrequency : this.bands) {
                Rect measureText2 = measureText(String.valueOf(eqFrequency.hz));
                if (measureText2.height() > i3) {
                    i3 = measureText2.height();
                }
            }
            // Same rule for the tallest frequency label, giving the height of the bottom label
            // row.
            this.labelHeight = (i3 + (this.bottomPadding * 12.0f) / 10);
            float width = getDiagramPositions().getWidth();
            float height = getDiagramPositions().getHeight();
            // The plot size is published to EqCurveState, where the rebuild, the drawing and
            // getEqConfigValues read it back.
            EqCurveState.width = width;
            EqCurveState.height = height;
            // One sample per whole pixel column; the cast truncates, so a width of 300.7 gives 300
            // columns.
            int i4 = (int) width;
            Float[] fArr = new Float[i4];
            for (int i5 = 0; i5 < i4; i5++) {
                // Every column starts at half height, which getEqConfigValues maps to level 0.
                fArr[i5] = Float.valueOf(EqCurveState.height / 2.0f);
            }
            EqCurveState.curveValues = fArr;
            float height2 = (EqCurveState.height / 2.0f);
            // Both fixed end points sit at half height on the plot's left and right edges.
            EQPoint left = new EQPoint(0.0f, height2);
            EqCurveState.leftFixPoint = left;
            EQPoint right = new EQPoint(EqCurveState.width, height2);
            EqCurveState.rightFixPoint = right;
            this.initialized = true;
        }
        // Rebuilds from stored points; when pendingPositions is null, only the controller bounds
        // are refreshed.
        if (this.needsPositionUpdate) {
            EQGraphPoints eQGraphPoints = this.pendingPositions;
            if (eQGraphPoints != null) {
                EqCurveState.leftFixPoint = EqCurveState.scalePoint(eQGraphPoints.leftFixPoint);
                EqCurveState.rightFixPoint = EqCurveState.scalePoint(eQGraphPoints.rightFixPoint);
                EqCurveState.leftHandle = EqCurveState.scalePoint(eQGraphPoints.leftHandle);
                EqCurveState.middleHandle = EqCurveState.scalePoint(eQGraphPoints.middleHandle);
                EqCurveState.rightHandle = EqCurveState.scalePoint(eQGraphPoints.rightHandle);
                // The three recalculations run after all five points have been replaced.
                EqCurveState.recalculateCurve();
                EqCurveState.recalculateHandles();
                EqCurveState.recalculateExtremes();
                float f = EqCurveState.leftFixPoint.y - (EqCurveState.height / 2.0f);
                // Tilt compares the left end's offset from the middle with a quarter of the plot
                // height: height 200 and a left y of 150 give 50 / 50 = 1.
                EqCurveState.tilt = f / ((EqCurveState.height / 2.0f) * 0.5f);
            }
            EqualizerBallController equalizerBallController = this.ballController;
            if (equalizerBallController != null) {
                equalizerBallController.setDiagramPositions(getDiagramPositions());
            }
            this.needsPositionUpdate = false;
        } else if (this.needsCurveUpdate) {
            EQConfigValues eQConfigValues = this.pendingConfigValues;
            if (eQConfigValues != null) {
                // Both ends are reset to half height, so the tilt computed at the end of this
                // branch is 0 for any non-zero height.
                float height3 = EqCurveState.height / 2.0f;
                EQPoint left2 = new EQPoint(0.0f, height3);
                EqCurveState.leftFixPoint = left2;
                EQPoint right2 = new EQPoint(EqCurveState.width, height3);
                EqCurveState.rightFixPoint = right2;
                // Eleven anchors: the left end, one point per band from EqCurveState.pointFor, and
                // the right end.
                EQPoint[] eQPointArr = new EQPoint[11];
                int i6 = 0;
                while (i6 < 11) {
                    eQPointArr[i6] = new EQPoint(0.0f, 0.0f);
                    i6++;
                }
                EQPoint eQPoint = EqCurveState.leftFixPoint;
                eQPointArr[0] = new EQPoint(eQPoint.x, eQPoint.y);
                EqFrequency eqFrequency = EqFrequency.F63HZ;
                // Each level is unboxed from the map; for a band absent from the map the value is
                // null and byteValue throws.
                eQPointArr[1] = EqCurveState.pointFor(eqFrequency, ((Number) eQConfigValues.get(eqFrequency)).byteValue());
                EqFrequency eqFrequency2 = EqFrequency.F125HZ;
                eQPointArr[2] = EqCurveState.pointFor(eqFrequency2, ((Number) eQConfigValues.get(eqFrequency2)).byteValue());
                EqFrequency eqFrequency3 = EqFrequency.F250HZ;
                eQPointArr[3] = EqCurveState.pointFor(eqFrequency3, ((Number) eQConfigValues.get(eqFrequency3)).byteValue());
                EqFrequency eqFrequency4 = EqFrequency.F500HZ;
                eQPointArr[4] = EqCurveState.pointFor(eqFrequency4, ((Number) eQConfigValues.get(eqFrequency4)).byteValue());
                EqFrequency eqFrequency5 = EqFrequency.F1KHZ;
                eQPointArr[5] = EqCurveState.pointFor(eqFrequency5, ((Number) eQConfigValues.get(eqFrequency5)).byteValue());
                EqFrequency eqFrequency6 = EqFrequency.F2KHZ;
                eQPointArr[6] = EqCurveState.pointFor(eqFrequency6, ((Number) eQConfigValues.get(eqFrequency6)).byteValue());
                EqFrequency eqFrequency7 = EqFrequency.F4KHZ;
                eQPointArr[7] = EqCurveState.pointFor(eqFrequency7, ((Number) eQConfigValues.get(eqFrequency7)).byteValue());
                EqFrequency eqFrequency8 = EqFrequency.F8KHZ;
                eQPointArr[8] = EqCurveState.pointFor(eqFrequency8, ((Number) eQConfigValues.get(eqFrequency8)).byteValue());
                EqFrequency eqFrequency9 = EqFrequency.F16KHZ;
                eQPointArr[9] = EqCurveState.pointFor(eqFrequency9, ((Number) eQConfigValues.get(eqFrequency9)).byteValue());
                EQPoint eQPoint2 = EqCurveState.rightFixPoint;
                eQPointArr[10] = new EQPoint(eQPoint2.x, eQPoint2.y);
                Log.v("EQGraph", "valuesForFixedFreqs=" + eQPointArr);
                // Index 0 keeps its zero placeholder, because only indexes 1 to 9 get control
                // points and no segment reads index 0.
                Pair<EQPoint, EQPoint>[] ballPairArr = new Pair[10];
                for (int i7 = 0; i7 < 10; i7++) {
                    ballPairArr[i7] = new Pair<>(new EQPoint(0.0f, 0.0f), new EQPoint(0.0f, 0.0f));
                }
                // Control points on either side of each fixed frequency, along the line between its neighbours
                for (int i8 = 1; i8 < 10; i8++) {
                    int i9 = i8 - 1;
                    // The offsets run from the next anchor to the previous one, so first lies 0.2
                    // of that span toward the next anchor and second 0.2 toward the previous one;
                    // with neighbours at x 0 and 100 and the anchor at 50, first is at 70 and
                    // second at 30.
                    float f2 = eQPointArr[i9].x - eQPointArr[i8 + 1].x;
                    float f3 = eQPointArr[i9].y - eQPointArr[i8 + 1].y;
                    float f4 = eQPointArr[i8].x;
                    EQPoint eQPoint3 = new EQPoint(f4 - (f2 * 0.2f), eQPointArr[i8].y - (f3 * 0.2f));
                    EQPoint eQPoint4 = new EQPoint((f2 * 0.2f) + f4, eQPointArr[i8].y + (f3 * 0.2f));
                    ballPairArr[i8] = new Pair<>(eQPoint3, eQPoint4);
                }
                // Walks the ten segments between consecutive anchors, filling every whole column
                // from the rounded start x to the rounded end x inclusive; boundary columns are
                // written twice and the later segment's value is kept.
                int i10 = 1;
                while (true) {
                    int i11 = i10 - 1;
                    EQPoint eQPoint5 = eQPointArr[i11];
                    EQPoint eQPoint6 = eQPointArr[i10];
                    int roundToInt = MathKt.roundToInt(eQPoint5.x);
                    int roundToInt2 = MathKt.roundToInt(eQPoint6.x);
                    // A segment whose end rounds to the left of its start is skipped, so its
                    // columns keep their earlier values.
                    if (roundToInt <= roundToInt2) {
                        int i12 = roundToInt;
                        while (true) {
                            // Progress runs from 0 at the start column to 1 at the end column;
                            // columns 40 to 60 give 0.5 at column 50.
                            float progress = (i12 - roundToInt) * 1.0f / (roundToInt2 - roundToInt);
                            EQPoint bezierPoint;
                            if (i10 == 1 || i10 == 10) {
                                // The outer segments have a single control point: quadratic curve
                                EQPoint controlPoint = i10 == 1 ? ballPairArr[i10].getSecond() : ballPairArr[i11].getFirst();
                                if (progress < 0.0f || progress > 1.0f) {
                                    throw new IllegalArgumentException("t must be within [0..1]");
                                }
                                float inverse = 1 - progress;
                                float inverseSquared = inverse * inverse;
                                float mixed = 2 * inverse * progress;
                                // Quadratic Bezier (1-t)^2 * start + 2(1-t)t * control + t^2 *
                                // end, evaluated for both x and y.
                                float x = controlPoint.x * mixed + eQPoint5.x * inverseSquared;
                                float progressSquared = progress * progress;
                                float y = progressSquared * eQPoint6.y + (mixed * controlPoint.y + inverseSquared * eQPoint5.y);
                                bezierPoint = new EQPoint(eQPoint6.x * progressSquared + x, y);
                            } else {
                                // Inner segments: cubic curve between the neighbouring control points
                                EQPoint controlPoint1 = ballPairArr[i11].getFirst();
                                EQPoint controlPoint2 = ballPairArr[i10].getSecond();
                                if (progress < 0.0f || progress > 1.0f) {
                                    throw new IllegalArgumentException("t must be within [0..1]");
                                }
                                float inverse = 1 - progress;
                                double inverseDouble = inverse;
                                // Cubic Bezier weights (1-t)^3, 3(1-t)^2 t, 3(1-t) t^2 and t^3
                                // applied to the start, control 1, control 2 and the end.
                                float x = (float) Math.pow(inverseDouble, 3) * eQPoint5.x;
                                x = (float) Math.pow(inverseDouble, 2) * 3 * progress * controlPoint1.x + x;
                                float inverseTimesThree = inverse * 3;
                                x = (float) Math.pow(progress, 2) * inverseTimesThree * controlPoint2.x + x;
                                x = (float) Math.pow(progress, 3) * eQPoint6.x + x;
                                float y = (float) Math.pow(inverseDouble, 3) * eQPoint5.y;
                                y = 3 * (float) Math.pow(inverseDouble, 2) * progress * controlPoint1.y + y;
                                y = inverseTimesThree * (float) Math.pow(progress, 2) * controlPoint2.y + y;
                                y = (float) Math.pow(progress, 3) * eQPoint6.y + y;
                                bezierPoint = new EQPoint(x, y);
                            }
                            Float[] fArr2 = EqCurveState.curveValues;
                            // The value goes to column i12, but the write is skipped when the
                            // Bezier x is at or past the array length.
                            if (bezierPoint.x < fArr2.length) {
                                fArr2[i12] = bezierPoint.y;
                            }
                            if (i12 == roundToInt2) {
                                break;
                            } else {
                                i12++;
                            }
                        }
                    }
                    if (i10 == 10) {
                        break;
                    } else {
                        i10++;
                    }
                }
                // Points where the curve changes direction
                ArrayList arrayList = new ArrayList();
                // f5 holds the previous sample and i13 the previous direction: 1 rising, -1
                // falling, 0 for a change within 0.001.
                float f5 = EqCurveState.curveValues[0];
                Float[] curveValues = EqCurveState.curveValues;
                int i13 = 0;
                for (int i5 = 0; i5 < curveValues.length; i5++) {
                    float f6 = curveValues[i5];
                    double f7 = f6 - f5;
                    int i14 = f7 > 0.001 ? 1 : f7 < -0.001 ? -1 : 0;
                    // A turn is recorded when a non-flat direction changes, including to flat,
                    // using the sample at the column where the new direction is first seen, with
                    // that column as x.
                    if (i13 != 0 && i14 != i13) {
                        Log.v("EQGraph", "Found potential min/max: (" + i5 + ", " + f6 + "), prev=(" + (i5 - 1) + ", " + f5 + ")");
                        arrayList.add(new EQPoint(i5, f6));
                    }
                    f5 = f6;
                    i13 = i14;
                }
                // The number of turns decides where the three handles go, and each handle takes
                // the curve value at its rounded column.
                int size = arrayList.size();
                if (size == 0) {
                    // With no turns the handles sit at a quarter, a half and three quarters of the
                    // span between the ends; ends at 0 and 300 give 75, 150 and 225.
                    float f8 = EqCurveState.rightFixPoint.x - EqCurveState.leftFixPoint.x;
                    EQPoint eQPoint7 = new EQPoint((f8 / 4.0f) + EqCurveState.leftFixPoint.x, EqCurveState.curveValues[MathKt.roundToInt((f8 / 4.0f) + EqCurveState.leftFixPoint.x)].floatValue());
                    EqCurveState.leftHandle = eQPoint7;
                    EQPoint eQPoint8 = new EQPoint((f8 / 2.0f) + EqCurveState.leftFixPoint.x, EqCurveState.curveValues[MathKt.roundToInt((f8 / 2.0f) + EqCurveState.leftFixPoint.x)].floatValue());
                    EqCurveState.middleHandle = eQPoint8;
                    EQPoint eQPoint9 = new EQPoint(((f8 * 3) / 4.0f) + EqCurveState.leftFixPoint.x, EqCurveState.curveValues[MathKt.roundToInt(((f8 * 3) / 4.0f) + EqCurveState.leftFixPoint.x)].floatValue());
                    EqCurveState.rightHandle = eQPoint9;
                } else if (size == 1) {
                    // With one turn, that turn becomes the middle handle and the others sit
                    // halfway to each end; a turn at 100 with ends at 0 and 300 puts them at 50
                    // and 200.
                    EQPoint eQPoint10 = (EQPoint) arrayList.get(0);
                    EqCurveState.middleHandle = eQPoint10;
                    float leftX = (eQPoint10.x - EqCurveState.leftFixPoint.x) / 2 + EqCurveState.leftFixPoint.x;
                    EQPoint eQPoint11 = new EQPoint(leftX, EqCurveState.curveValues[MathKt.roundToInt(leftX)].floatValue());
                    EqCurveState.leftHandle = eQPoint11;
                    float rightX = (EqCurveState.rightFixPoint.x - EqCurveState.middleHandle.x) / 2 + EqCurveState.middleHandle.x;
                    EQPoint eQPoint12 = new EQPoint(rightX, EqCurveState.curveValues[MathKt.roundToInt(rightX)].floatValue());
                    EqCurveState.rightHandle = eQPoint12;
                } else if (size == 2) {
                    // With two turns, they become the outer handles and the middle handle sits
                    // halfway between them.
                    EQPoint eQPoint13 = (EQPoint) arrayList.get(0);
                    EqCurveState.leftHandle = eQPoint13;
                    EQPoint eQPoint14 = (EQPoint) arrayList.get(1);
                    EqCurveState.rightHandle = eQPoint14;
                    float middleX = (eQPoint14.x - EqCurveState.leftHandle.x) / 2 + EqCurveState.leftHandle.x;
                    EQPoint eQPoint15 = new EQPoint(middleX, EqCurveState.curveValues[MathKt.roundToInt(middleX)].floatValue());
                    EqCurveState.middleHandle = eQPoint15;
                } else if (size != 3) {
                    // The inner extreme with the largest rise and fall around it becomes the middle handle
                    HashMap<Integer, Float> hashMap = new HashMap<>();
                    for (int i15 = 1; i15 <= arrayList.size() - 2; i15++) {
                        // Each inner turn scores the sum of its vertical distances to both
                        // neighbouring turns; for ys 10, 80, 60, 90 the scores are 90 and 50.
                        hashMap.put(Integer.valueOf(i15), Float.valueOf(Math.abs(((EQPoint) arrayList.get(i15 + 1)).y - ((EQPoint) arrayList.get(i15)).y) + Math.abs(((EQPoint) arrayList.get(i15)).y - ((EQPoint) arrayList.get(i15 - 1)).y)));
                    }
                    Set<Map.Entry<Integer, Float>> entries = hashMap.entrySet();
                    // The ascending sort puts the highest score last, and that turn becomes the
                    // middle handle, while the first and last turns become the outer handles.
                    List<Map.Entry<Integer, Float>> sortedEntries = CollectionsKt.sortedWith(entries, (first, second) -> Float.compare(first.getValue(), second.getValue()));
                    EQPoint eQPoint16 = (EQPoint) arrayList.get(0);
                    EqCurveState.leftHandle = eQPoint16;
                    EQPoint eQPoint17 = (EQPoint) arrayList.get(sortedEntries.get(sortedEntries.size() - 1).getKey().intValue());
                    EqCurveState.middleHandle = eQPoint17;
                    EQPoint eQPoint18 = (EQPoint) arrayList.get(arrayList.size() - 1);
                    EqCurveState.rightHandle = eQPoint18;
                } else {
                    // Exactly three turns map one to one onto the left, middle and right handles.
                    EQPoint eQPoint19 = (EQPoint) arrayList.get(0);
                    EqCurveState.leftHandle = eQPoint19;
                    EQPoint eQPoint20 = (EQPoint) arrayList.get(1);
                    EqCurveState.middleHandle = eQPoint20;
                    EQPoint eQPoint21 = (EQPoint) arrayList.get(2);
                    EqCurveState.rightHandle = eQPoint21;
                }
                // Each handle keeps its x, and its y is passed through EqCurveState.clamp with the
                // bounds 0 and the plot height.
                EQPoint eQPoint22 = new EQPoint(EqCurveState.leftHandle.x, EqCurveState.clamp(EqCurveState.leftHandle.y, 0.0f, EqCurveState.height));
                EqCurveState.leftHandle = eQPoint22;
                EQPoint eQPoint23 = new EQPoint(EqCurveState.middleHandle.x, EqCurveState.clamp(EqCurveState.middleHandle.y, 0.0f, EqCurveState.height));
                EqCurveState.middleHandle = eQPoint23;
                EQPoint eQPoint24 = new EQPoint(EqCurveState.rightHandle.x, EqCurveState.clamp(EqCurveState.rightHandle.y, 0.0f, EqCurveState.height));
                EqCurveState.rightHandle = eQPoint24;
                float height4 = EqCurveState.leftFixPoint.y - (EqCurveState.height / 2.0f);
                EqCurveState.tilt = height4 / ((EqCurveState.height / 2.0f) * 0.5f);
            }
            EqualizerBallController equalizerBallController2 = this.ballController;
            if (equalizerBallController2 != null) {
                equalizerBallController2.setDiagramPositions(getDiagramPositions());
            }
            this.needsCurveUpdate = false;
        }
        // Drawing happens on every call, after any rebuild, from the shared state.
        float diagramExtendedBottom = getDiagramExtendedBottom();
        Path path = new Path();
        // Filled mode outlines the area under the curve: down the right edge to the extended
        // bottom, across to the left, up to the left end, then along every column.
        if (this.filledGraph) {
            path.moveTo(EqCurveState.width, EqCurveState.rightFixPoint.y);
            path.lineTo(EqCurveState.width, EqCurveState.height + diagramExtendedBottom);
            path.lineTo(0.0f, EqCurveState.height + diagramExtendedBottom);
            EQPoint eQPoint25 = EqCurveState.leftFixPoint;
            path.lineTo(eQPoint25.x + 0.0f, eQPoint25.y);
            int length = EqCurveState.curveValues.length;
            for (int i17 = 1; i17 < length; i17++) {
                path.lineTo(i17, EqCurveState.curveValues[i17].floatValue());
            }
        } else {
            // Line mode adds a segment to each column from the one before it.
            int length2 = EqCurveState.curveValues.length;
            for (int i18 = 1; i18 < length2; i18++) {
                path.lineTo(i18 - 1, EqCurveState.curveValues[i18 - 1].floatValue());
                path.lineTo(i18, EqCurveState.curveValues[i18].floatValue());
            }
        }
        // The path is built with plot-relative x and shifted right by the plot's left edge; y is
        // not shifted.
        path.offset(getDiagramPositions().bounds.left, 0.0f);
        canvas.drawPath(path, this.curvePaint);
        int length3 = this.yLabelPositions.length;
        for (int i19 = 0; i19 < length3; i19++) {
            int i20 = this.yLabelPositions[i19];
            String str = i20 + " " + this.decibelLabel;
            // (12 - v) / 12 of the half height below the top, so 12 sits at the top, 0 at the
            // middle and -12 at the bottom; with a half height of 100, a value of 6 lands 50 below
            // the top.
            float diagramHalfHeight = ((((float) (12 - i20)) / 12) * getDiagramHalfHeight()) + getDiagramPositions().bounds.top;
            getX();
            Rect measureText3 = measureText(str);
            // The text is right-aligned to the label column less the padding, and moved down by
            // half its height, or by its full height when the line's y is 0.
            canvas.drawText(str, this.labelWidth - measureText3.width() - this.labelPadding, diagramHalfHeight + ((diagramHalfHeight == 0.0f ? 1 : 0) != 0 ? measureText3.height() : measureText3.height() / 2), this.labelPaint);
            canvas.drawLine(getDiagramPositions().bounds.left, diagramHalfHeight, getDiagramPositions().bounds.right, diagramHalfHeight, this.gridPaint);
        }
        if (this.showMiddleLine) {
            canvas.drawLine(getDiagramPositions().bounds.left, getDiagramHalfHeightPosition(), getDiagramPositions().bounds.right, getDiagramHalfHeightPosition(), this.middleLinePaint);
        }
        // Baseline at the bottom of the extended area, below the plot itself.
        canvas.drawLine(getDiagramPositions().bounds.left, getDiagramPositions().bounds.bottom + getDiagramExtendedBottom(), getDiagramPositions().bounds.right, getDiagramPositions().bounds.bottom + getDiagramExtendedBottom(), this.gridPaint);
        for (EqFrequency eqFrequency10 : this.bands) {
            int i21 = eqFrequency10.hz;
            // Integer division gives "16k" for 16000 and "2k" for 2000, while values under 1000
            // are shown as they are, such as "63".
            String valueOf = i21 >= 1000 ? (i21 / 1000) + this.kiloSuffix : String.valueOf(i21);
            // The band's column index plus the plot's left edge gives both the label's centre and
            // the grid line's x.
            float indexOf = (float) EqCurveState.indexOf(eqFrequency10) + getDiagramPositions().bounds.left;
            Rect measureText4 = measureText(valueOf);
            canvas.drawText(valueOf, indexOf - (((indexOf == getDiagramPositions().bounds.bottom ? 1 : 0) != 0 ? measureText4.width() : measureText4.width() / 2)), (float) measureText4.height() + getDiagramPositions().bounds.bottom + getDiagramExtendedBottom() + this.bottomPadding, this.labelPaint);
            canvas.drawLine(indexOf, getDiagramPositions().bounds.top, indexOf, getDiagramPositions().bounds.bottom + getDiagramExtendedBottom(), this.gridPaint);
        }
        // The side lines are inset by half the stroke width so that the whole stroke falls inside
        // the plot.
        float leftX = (this.gridPaint.getStrokeWidth() / 2) + getDiagramPositions().bounds.left;
        float rightX = getDiagramPositions().bounds.right - (this.gridPaint.getStrokeWidth() / 2);
        canvas.drawLine(leftX, getDiagramPositions().bounds.top, leftX, getDiagramPositions().bounds.bottom + getDiagramExtendedBottom(), this.gridPaint);
        canvas.drawLine(rightX, getDiagramPositions().bounds.top, rightX, getDiagramPositions().bounds.bottom + getDiagramExtendedBottom(), this.gridPaint);
    }

    /**
     * Converts an x in the view's parent coordinates to plot-relative x by subtracting the plot's
     * left edge.
     */
    public static final float toDiagramX(EQGraph eQGraph, int f) {
        float x = f - eQGraph.getDiagramPositions().bounds.left;
        int top = eQGraph.getDiagramPositions().bounds.top;
        return x;
    }

    /**
     * The inverse of fromDiagramPoint.
     */
    public static final EQPoint toDiagramPoint(EQGraph eQGraph, EQPoint eQPoint) {
        return new EQPoint(eQPoint.x + eQGraph.getDiagramPositions().bounds.left, eQPoint.y + eQGraph.getDiagramPositions().bounds.top);
    }
}
