/*
 * Delegates to ViewBindings.findChildViewById, which returns null when the root is not a
 * ViewGroup, so callers must check the result.
 */
package ui;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view-binding child lookup of the panel bindings: findChildView(root, id) finds the view
 * with that id among root's descendants (not root itself), or null.
 */
public final class ViewLookup {

    private ViewLookup() {
    }

    public static View findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
