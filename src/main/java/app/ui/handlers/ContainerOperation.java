/*
 * Pairs a fragment's root view with the state it should end in, for an EffectsController to apply.
 */
package app.ui.handlers;

import android.view.View;

/**
 * A change to a fragment's view in its container: fragment.rootView is the view, context the final
 * state (a visibility, or null for removed).
 */
public final class ContainerOperation {
    public final Target fragment;
    public final Object context;

    /**
     * The view is wrapped in a new Target, so readers use fragment.rootView; finalState is kept
     * untyped and interpreted by OperationState.apply.
     */
    public ContainerOperation(View rootView, Object finalState) {
        this.fragment = new Target(rootView);
        this.context = finalState;
    }

    /** The fragment side of an operation: its root view. */
    public static final class Target {
        public final View rootView;

        public Target(View rootView) {
            this.rootView = rootView;
        }
    }
}
