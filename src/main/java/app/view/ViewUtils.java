/*
 * Static view helpers: a shared weak map of per-view properties and a setter for a pane's
 * accessibility title.
 */
package app.view;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/** View helpers. */
public final class ViewUtils {
    /**
     * Weak keys let a view be garbage-collected even while it still has an entry here.
     */
    public static final WeakHashMap<View, Object> properties = new WeakHashMap<>();

    private ViewUtils() {
    }

    /** Tells accessibility services the pane's title. */
    public static void updatePaneTitle(View view, CharSequence title) {
        ViewCompat.setAccessibilityPaneTitle(view, title);
    }
}
