/*
 * An immutable value holding the five EQ curve points in role order: a fixed point at each end
 * with three handles between them. It provides field-by-field equals, hashCode and toString.
 */
package com.telvaza.app.features.eq;

import app.util.Assertions;

public final class EQGraphPoints {
    public final EQPoint leftFixPoint;
    public final EQPoint leftHandle;
    public final EQPoint middleHandle;
    public final EQPoint rightHandle;
    public final EQPoint rightFixPoint;

    public EQGraphPoints(EQPoint leftFixPoint, EQPoint leftHandle, EQPoint middleHandle, EQPoint rightHandle, EQPoint rightFixPoint) {
        this.leftFixPoint = leftFixPoint;
        this.leftHandle = leftHandle;
        this.middleHandle = middleHandle;
        this.rightHandle = rightHandle;
        this.rightFixPoint = rightFixPoint;
    }

    public boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EQGraphPoints)) {
            return false;
        }
        EQGraphPoints other = (EQGraphPoints) obj;
        // Instances are equal only when all five points match pairwise.
        return Assertions.areEqual(this.leftFixPoint, other.leftFixPoint) && Assertions.areEqual(this.leftHandle, other.leftHandle) && Assertions.areEqual(this.middleHandle, other.middleHandle) && Assertions.areEqual(this.rightHandle, other.rightHandle) && Assertions.areEqual(this.rightFixPoint, other.rightFixPoint);
    }

    public int hashCode() {
        // Folds the five hashes with a multiplier of 31, starting from leftFixPoint. Because
        // hashCode is called on each field directly, a null point throws NullPointerException
        // here.
        return this.rightFixPoint.hashCode() + ((this.rightHandle.hashCode() + ((this.middleHandle.hashCode() + ((this.leftHandle.hashCode() + (this.leftFixPoint.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    public String toString() {
        // The output omits the class name, for example "leftFixPoint=..., leftHandle=..., ...,
        // rightFixPoint=...".
        return "" + ("leftFixPoint=" + this.leftFixPoint + ", leftHandle=" + this.leftHandle + ", middleHandle=" + this.middleHandle + ", rightHandle=" + this.rightHandle + ", rightFixPoint=" + this.rightFixPoint);
    }
}
