package app.menu;

import android.content.Context;
import android.view.Window;

/**
 * Wraps a toolbar for an action bar: a is the toolbar, b the display options, g whether a title
 * was set, h the title, k the window callback.
 */
public class ToolbarWrapper {
    public final Toolbar a;
    public int b;
    public boolean g;
    public CharSequence h;
    public Window.Callback k;

    public ToolbarWrapper(Toolbar toolbar, boolean hasTitle) {
        this.a = toolbar;
        this.g = hasTitle;
        this.h = toolbar.getTitle();
        this.b = 8;
    }

    public final Context a() {
        return a.getContext();
    }

    /** Sets the display options; the title shows while bit 8 is set. */
    public final void b(int options) {
        this.b = options;
        a.setTitle((options & 8) != 0 ? h : null);
    }
}
