/*
 * Subclasses decide how each ContainerOperation reaches the container's views.
 */
package app.ui.handlers;

/** Applies the container changes of a fragment operation. */
public abstract class EffectsController {
    public abstract void applyOperation(ContainerOperation operation);
}
