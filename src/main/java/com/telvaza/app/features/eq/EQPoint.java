/*
 * Immutable x/y pair used for both diagram coordinates and curve coordinates.
 */
package com.telvaza.app.features.eq;

/**
 * Represents a 2D point in the EQ graph; equality within 0.0001.
 */
public final class EQPoint {
    public final float x;

    public final float y;

    public EQPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof EQPoint)) {
            return false;
        }

        EQPoint point = (EQPoint) other;
        // E.g. (1.0, 2.0) equals (1.00005, 2.0) because each axis differs by less than 0.0001, but
        // it does not equal (1.0002, 2.0).
        return Math.abs(this.x - point.x) < 0.0001f && Math.abs(this.y - point.y) < 0.0001f;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.y) + (Float.floatToIntBits(this.x) * 31);
    }

    @Override
    public final String toString() {
        return "(x=" + x + ", y=" + y + ")";
    }
}
