/*
 * Names the three EQ handles. Any code that uses the ordinals depends on this order.
 */
package com.telvaza.app.features.eq;

/** The three EQ balls, left to right; the ordinal is the handle index. */
public enum BallPosition {
    LEFT_BALL,
    MIDDLE_BALL,
    RIGHT_BALL
}
