package com.telvaza.app.features.eq;

import com.google.gson.annotations.SerializedName;

/**
 * One stored x/y pair of a graph point.
 */
final class EQLocalStorage$StoredPoint {

    @SerializedName("x")
    private float x;

    @SerializedName("y")
    private float y;

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    public EQLocalStorage$StoredPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EQLocalStorage$StoredPoint)) {
            return false;
        }
        EQLocalStorage$StoredPoint other = (EQLocalStorage$StoredPoint) obj;
        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0. This matches
        // floatToIntBits in hashCode.
        return Float.compare(this.x, other.x) == 0 && Float.compare(this.y, other.y) == 0;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(this.y) + (Float.floatToIntBits(this.x) * 31);
    }

    public String toString() {
        return "StoredPoint(x=" + this.x + ", y=" + this.y + ")";
    }
}
