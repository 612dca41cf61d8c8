/*
 * A static helper that moves a view to its final state in a container: a null state removes it,
 * and any other state attaches it and applies the visibility.
 */
package app.ui.handlers;

import android.view.View;
import android.view.ViewGroup;

/** The final state of a container operation's view. */
public final class OperationState {
    private OperationState() {
    }

    /**
     * Puts the view into a final state: null removes it from the container; a visibility adds it
     * back if needed and applies that visibility.
     */
    public static void apply(Object state, View view, ViewGroup container) {
        if (state == null) {
            // The view is removed only if this container is its parent, so a view moved elsewhere
            // is left alone.
            if (view.getParent() == container) {
                container.removeView(view);
            }
            return;
        }
        // The view is added only when detached, so a view already in the container is not added
        // twice.
        if (view.getParent() == null) {
            container.addView(view);
        }
        // A non-null state must be an Integer visibility such as View.GONE; any other type throws
        // ClassCastException.
        view.setVisibility((Integer) state);
    }
}
