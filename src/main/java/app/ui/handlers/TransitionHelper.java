/*
 * Static transition helpers; setViewVisibility casts each entry to View, so a non-view entry
 * throws ClassCastException partway through the list.
 */
package app.ui.handlers;

import android.view.View;

import java.util.ArrayList;

/** Transition helpers. */
public final class TransitionHelper {
    private TransitionHelper() {
    }

    /** Gives every view in the list the visibility. */
    public static void setViewVisibility(ArrayList views, int visibility) {
        for (Object view : views) {
            ((View) view).setVisibility(visibility);
        }
    }
}
