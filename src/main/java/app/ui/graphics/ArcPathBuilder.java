/*
 * Builds one corner outline in a reusable Path: begin resets it at a start point on the left edge
 * and stores the arc angles, and lineTo calls extend it.
 */
package app.ui.graphics;

import android.graphics.Path;

/** Builds a corner's outline: begin() starts it with the shadow arc, lineTo() adds a straight edge. */
public class ArcPathBuilder {
    public final Path path = new Path();
    public float startAngle;
    public float sweepAngle;

    public void begin(float y, float startAngle, float sweepAngle) {
        // The reset clears any earlier outline, so each begin starts fresh at x 0; the angles are
        // only stored here.
        path.reset();
        path.moveTo(0F, y);
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }
}
