/*
 * Two untyped, mutable values that callers cast to the frame's type.
 */
package app.profile;

/** The start and end values of a frame. */
public final class FrameValues {
    public Object startValue;
    public Object endValue;
}
