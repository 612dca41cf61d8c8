/*
 * The mutable size state of one widget; width and height can be read and written directly or
 * through the getters and setters.
 */
package app.profile;

/** A widget's size as the measure pass reads and writes it. */
public class MeasuredWidget {
    /**
     * Two-slot arrays, zero-filled until set.
     */
    public int[] dimensionBehaviors = new int[2];
    public int[] matchConstraintDefaults = new int[2];
    public float dimensionRatio;
    public boolean hasBaseline;
    public int baselineDistance;
    public int width;
    public int height;

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final void setHeight(int height) {
        this.height = height;
    }
}
