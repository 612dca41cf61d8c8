package com.telvaza.app.features.eq;

import com.google.gson.annotations.SerializedName;
import app.util.Assertions;

/**
 * Stored form of the five graph points: two fixed end points and three balls. Each point's floats
 * are copied into a new StoredPoint, so later changes to the source EQPoints are not seen here.
 */
final class EQLocalStorage$StoredGraphPositions {

    @SerializedName("leftFixPoint")
    private EQLocalStorage$StoredPoint leftFixPoint;

    @SerializedName("leftBall")
    private EQLocalStorage$StoredPoint leftBall;

    @SerializedName("middleBall")
    private EQLocalStorage$StoredPoint middleBall;

    @SerializedName("rightBall")
    private EQLocalStorage$StoredPoint rightBall;

    @SerializedName("rightFixPoint")
    private EQLocalStorage$StoredPoint rightFixPoint;

    /**
     * graphPoints and all five of its points must be non-null. The three handles are stored under
     * the ball names.
     */
    public EQLocalStorage$StoredGraphPositions(EQGraphPoints graphPoints) {
        Assertions.checkNotNullParameter("graphPoints", graphPoints);
        this.leftFixPoint = new EQLocalStorage$StoredPoint(graphPoints.leftFixPoint.x, graphPoints.leftFixPoint.y);
        this.leftBall = new EQLocalStorage$StoredPoint(graphPoints.leftHandle.x, graphPoints.leftHandle.y);
        this.middleBall = new EQLocalStorage$StoredPoint(graphPoints.middleHandle.x, graphPoints.middleHandle.y);
        this.rightBall = new EQLocalStorage$StoredPoint(graphPoints.rightHandle.x, graphPoints.rightHandle.y);
        this.rightFixPoint = new EQLocalStorage$StoredPoint(graphPoints.rightFixPoint.x, graphPoints.rightFixPoint.y);
    }

    /**
     * Rebuilds the points in the same left-to-right order the constructor read them. If a stored
     * point is null, this throws NullPointerException.
     */
    public final EQGraphPoints toGraphPoints() {
        return new EQGraphPoints(
                new EQPoint(this.leftFixPoint.getX(), this.leftFixPoint.getY()), 
                new EQPoint(this.leftBall.getX(), this.leftBall.getY()), 
                new EQPoint(this.middleBall.getX(), this.middleBall.getY()), 
                new EQPoint(this.rightBall.getX(), this.rightBall.getY()), 
                new EQPoint(this.rightFixPoint.getX(), this.rightFixPoint.getY())
        );
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EQLocalStorage$StoredGraphPositions)) {
            return false;
        }
        EQLocalStorage$StoredGraphPositions other = (EQLocalStorage$StoredGraphPositions) obj;
        return Assertions.areEqual(this.leftFixPoint, other.leftFixPoint) && Assertions.areEqual(this.leftBall, other.leftBall) && Assertions.areEqual(this.middleBall, other.middleBall) && Assertions.areEqual(this.rightBall, other.rightBall) && Assertions.areEqual(this.rightFixPoint, other.rightFixPoint);
    }

    @Override
    public int hashCode() {
        // Combines the five points in field order with a multiplier of 31. Every point is
        // dereferenced here.
        return this.rightFixPoint.hashCode() + ((this.rightBall.hashCode() + ((this.middleBall.hashCode() + ((this.leftBall.hashCode() + (this.leftFixPoint.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    public String toString() {
        return "StoredGraphPositions(leftFixPoint=" + this.leftFixPoint + ", leftBall=" + this.leftBall + ", middleBall=" + this.middleBall + ", rightBall=" + this.rightBall + ", rightFixPoint=" + this.rightFixPoint + ")";
    }
}
