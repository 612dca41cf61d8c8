/*
 * Leaves each settling step to the subclass; only the return value is shared.
 */
package app.drag;

/** Moves a dragged view toward its target; continueSettling() steps it and says if it is still moving. */
public abstract class DragHelper {
    public abstract boolean continueSettling();
}
