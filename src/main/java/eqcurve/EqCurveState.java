/*
 * Holds the EQ curve as plain static state with no locking: five control points (the fixed ends at
 * index 0 and 4, the handles at 1 to 3) and one y per pixel column in curveValues. A caller moves
 * points, then calls a recalculate method to refill the affected columns with a piecewise cubic
 * Hermite curve, then recalculateHandles to move the handles onto the refilled columns. tiltedY
 * measures a tilt change from the stored tilt, so it must be called before tilt is set to the new
 * value.
 */
package eqcurve;

import com.telvaza.app.features.eq.EQPoint;
import com.telvaza.app.features.eq.EqFrequency;

/**
 * The shared EQ curve model: the diagram size, one curve y per pixel column, the two fixed end
 * points, the three handles and the tilt. Coordinates are diagram-local pixels with the origin at
 * the top left, so the middle line (0 dB) lies at height / 2. The graph draws it; the balls and
 * the tilt slider move its points.
 */
public final class EqCurveState {
    public static float width;
    public static float height;
    /**
     * Empty until a caller sizes it; while empty, the recalculate steps write nothing and onCurve
     * returns its point unchanged.
     */
    public static Float[] curveValues = new Float[0];
    public static EQPoint leftFixPoint = new EQPoint(0.0f, 0.0f);
    public static EQPoint leftHandle = new EQPoint(0.0f, 0.0f);
    public static EQPoint middleHandle = new EQPoint(0.0f, 0.0f);
    public static EQPoint rightHandle = new EQPoint(0.0f, 0.0f);
    public static EQPoint rightFixPoint = new EQPoint(0.0f, 0.0f);
    public static float tilt;

    private EqCurveState() {
    }

    /**
     * The curve column of a band. The bands are an octave apart, so they sit one equal step apart
     * inside the fixed ends: band i at (i + 1) / 10 of the width.
     */
    public static int indexOf(EqFrequency frequency) {
        // Example: width 500 and ordinal 2 give round(3 * 500 / 10) = 150; ordinal 9 gives 500,
        // which the next line pulls to column 499 of a 500-entry curve.
        int column = Math.round((frequency.ordinal() + 1) * width / 10.0f);
        return Math.max(0, Math.min(column, curveValues.length - 1));
    }

    /** The anchor of a band gain in tenths of a dB: +120 at the top, 0 on the middle line. */
    public static EQPoint pointFor(EqFrequency frequency, byte value) {
        float half = height / 2.0f;
        // Example: height 300 and value 60 give 150 - 60 * 150 / 120 = 75; value -120 gives 300,
        // the bottom edge, and byte values past ±120 fall just outside the diagram.
        return new EQPoint(indexOf(frequency), half - (value * half) / 120.0f);
    }

    /** A point given as fractions of the diagram, in pixels. */
    public static EQPoint scalePoint(EQPoint point) {
        return new EQPoint(point.x * width, point.y * height);
    }

    /** The value kept within min and max; min wins when the range is empty. */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * The y of a point at x once the tilt changes from the current tilt to newTilt. The tilt turns
     * the curve about the diagram centre: tilt t lowers the left end by t quarters of the height
     * and raises the right end as much.
     */
    public static float tiltedY(float x, float y, float newTilt) {
        // A zero width would divide by zero below, so y is returned unchanged.
        if (width <= 0.0f) {
            return y;
        }
        // Example: height 400 and width 800 give a lever of 100 at x 0, 0 at x 400 and -100 at x
        // 800, so raising tilt by 1 adds 100 to y at the left end.
        float lever = (height / 4.0f) * (1.0f - (2.0f * x) / width);
        return y + (newTilt - tilt) * lever;
    }

    public static void recalculateCurve() {
        recalculateSegments(0, 4);
    }

    /** Puts each handle on the curve at its column. */
    public static void recalculateHandles() {
        leftHandle = onCurve(leftHandle);
        middleHandle = onCurve(middleHandle);
        rightHandle = onCurve(rightHandle);
    }

    /** Keeps the two fixed end points inside the diagram. */
    public static void recalculateExtremes() {
        leftFixPoint = new EQPoint(leftFixPoint.x, clamp(leftFixPoint.y, 0.0f, height));
        rightFixPoint = new EQPoint(rightFixPoint.x, clamp(rightFixPoint.y, 0.0f, height));
    }

    // A handle shapes the curve up to its neighbours' neighbours, so only those segments are redrawn.
    public static void recalculateLeftCurve() {
        // Covers segments 0 to 2, from the left end to the right handle; the segment from the
        // right handle to the right end keeps its columns.
        recalculateSegments(0, 3);
    }

    public static void recalculateMiddleCurve() {
        recalculateSegments(0, 4);
    }

    public static void recalculateRightCurve() {
        // Covers segments 1 to 3; the columns left of the left handle are not rewritten.
        recalculateSegments(1, 4);
    }

    private static EQPoint onCurve(EQPoint point) {
        if (curveValues.length == 0) {
            return point;
        }
        int column = Math.max(0, Math.min(Math.round(point.x), curveValues.length - 1));
        return new EQPoint(point.x, curveValues[column]);
    }

    /**
     * Refills the columns of the segments between points first and last (0 left end, 1-3 the
     * handles, 4 right end) with a cubic Hermite curve through the points. The curve is flat at
     * the ends and at a handle that is a peak or a dip, so it never overshoots a handle, and it
     * stays within the diagram.
     */
    private static void recalculateSegments(int first, int last) {
        EQPoint[] points = {leftFixPoint, leftHandle, middleHandle, rightHandle, rightFixPoint};
        Float[] values = curveValues;
        for (int s = first; s < last; s++) {
            EQPoint p0 = points[s];
            EQPoint p1 = points[s + 1];
            float dx = p1.x - p0.x;
            // Tangents are scaled by the segment width so they match the unit parameter t; slope
            // returns 0 at the ends and at peaks.
            float m0 = slope(points, s) * dx;
            float m1 = slope(points, s + 1) * dx;
            // Both end columns of a segment are written, so a shared point's column is written
            // twice, last by the right-hand segment; each write is close to that point's y, since
            // the formula yields p0.y at t 0 and p1.y at t 1.
            int end = Math.min(Math.round(p1.x), values.length - 1);
            for (int column = Math.max(Math.round(p0.x), 0); column <= end; column++) {
                // With a zero or negative width, any visited column takes p1.y; the clamp stops
                // rounded end columns from extrapolating.
                float t = dx <= 0.0f ? 1.0f : clamp((column - p0.x) / dx, 0.0f, 1.0f);
                float t2 = t * t;
                float t3 = t2 * t;
                // Example: p0.y 100, p1.y 200 and both tangents 0 give weights 0.5 and 0.5 at t
                // 0.5, so y is 150.
                float y = (2 * t3 - 3 * t2 + 1) * p0.y + (t3 - 2 * t2 + t) * m0
                        + (3 * t2 - 2 * t3) * p1.y + (t3 - t2) * m1;
                values[column] = clamp(y, 0.0f, height);
            }
        }
    }

    private static float slope(EQPoint[] points, int i) {
        if (i == 0 || i == points.length - 1) {
            return 0.0f;
        }
        EQPoint before = points[i - 1];
        EQPoint point = points[i];
        EQPoint after = points[i + 1];
        float span = after.x - before.x;
        // A product of 0 or less marks a peak, a dip or a flat side, and a span of 0 or less means
        // the neighbours are out of order; either way the tangent is flat.
        if ((point.y - before.y) * (after.y - point.y) <= 0.0f || span <= 0.0f) {
            return 0.0f;
        }
        // Example: neighbours at (100, 200) and (300, 100) around a point at y 150 give (100 -
        // 200) / 200 = -0.5.
        return (after.y - before.y) / span;
    }
}
