/*
 * A single immutable value; it is untyped, and KeyframeAnimation reads it as a Number.
 */
package animation;

/** One keyframe: its value. */
public final class Keyframe {
    public final Object value;

    public Keyframe(Object value) {
        this.value = value;
    }
}
