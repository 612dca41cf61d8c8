/*
 * Keeps a toolbar with a cached title and shows or hides that title through the display-option
 * bits.
 */
package app.menu;

import android.content.Context;
import android.view.Window;

/** Wraps a toolbar for an action bar: its display options, title and window callback. */
public class ToolbarWrapper {
    public final Toolbar toolbar;
    public int displayOptions;
    public boolean titleSet;
    public CharSequence title;
    public Window.Callback windowCallback;

    public ToolbarWrapper(Toolbar toolbar, boolean hasTitle) {
        this.toolbar = toolbar;
        this.titleSet = hasTitle;
        // The title is read only once, here, so later title changes made on the toolbar don't
        // reach this copy.
        this.title = toolbar.getTitle();
        this.displayOptions = 8;
    }

    public final Context getContext() {
        return toolbar.getContext();
    }

    /** Sets the display options; the title shows while bit 8 is set. */
    public final void setDisplayOptions(int options) {
        this.displayOptions = options;
        // For example, options 12 keeps bit 8 and shows the cached title, while 4 clears it and
        // sets the title to null.
        toolbar.setTitle((options & 8) != 0 ? title : null);
    }
}
