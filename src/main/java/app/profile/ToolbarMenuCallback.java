/*
 * Routes toolbar item clicks into the action bar's window callback.
 */
package app.profile;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/** Hands a toolbar menu item click to the window callback as a panel-0 selection. */
public final class ToolbarMenuCallback implements Toolbar.OnMenuItemClickListener {
    public final ToolbarActionBar actionBar;

    public ToolbarMenuCallback(ToolbarActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Feature id 0 is Window.FEATURE_OPTIONS_PANEL; the callback's result tells the toolbar
        // whether the click was handled, and windowCallback must be set before any click.
        return actionBar.windowCallback.onMenuItemSelected(0, item);
    }
}
