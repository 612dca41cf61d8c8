/*
 * Wraps one operation, kept as an untyped object, for an EffectsGroup.
 */
package app.ui.handlers;

/** One operation of an effects group. */
public final class OperationInfo {
    public final Object operation;

    public OperationInfo(Object operation) {
        this.operation = operation;
    }
}
