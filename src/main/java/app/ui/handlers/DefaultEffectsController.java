/*
 * Applies container operations without animation: each operation's view goes straight to its final
 * state through OperationState.apply on this controller's container.
 */
package app.ui.handlers;

import android.view.View;
import android.view.ViewGroup;

/** Applies an operation by putting its fragment's view into the operation's final state. */
public class DefaultEffectsController extends EffectsController {
    public final ViewGroup container;

    public DefaultEffectsController(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void applyOperation(ContainerOperation operation) {
        View view = operation.fragment.rootView;
        // An operation with no view is skipped, since there is nothing to add, show or remove.
        if (view != null) {
            OperationState.apply(operation.context, view, container);
        }
    }
}
