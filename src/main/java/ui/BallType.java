/*
 * The declaration order DEFAULT, DENIED, GRANTED fixes ordinals 0, 1 and 2.
 */
package ui;

/** State of a permission check button. */
public enum BallType {
    DEFAULT,
    DENIED,
    GRANTED
}
