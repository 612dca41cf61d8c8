/*
 * call returns Object, so callers cast the result or ignore it.
 */
package app.callbacks;

/** A callback with no argument. */
public interface Callback {
    Object call();
}
