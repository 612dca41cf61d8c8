/*
 * A mutable pair; both fields start at 1, which leaves sizes unchanged.
 */
package animation;

/** A horizontal and vertical scale, 1 by default. */
public final class ScaleXy {
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
}
