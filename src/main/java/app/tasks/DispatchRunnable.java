/*
 * Rebuilds a ToolbarActionBar's options menu whatever the kind: it clears the menu, then refills
 * it through the window callback's create and prepare steps.
 */
package app.tasks;

import android.view.Menu;

import app.profile.ToolbarActionBar;

/** Kind 1: rebuilds the toolbar action bar's options menu through its window callback. */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ToolbarActionBar actionBar = (ToolbarActionBar) target;
        Menu menu = actionBar.initMenu();
        menu.clear();
        // Prepare runs only if create returned true; if either step refuses, the menu is left
        // empty rather than half built.
        if (!actionBar.windowCallback.onCreatePanelMenu(0, menu) || !actionBar.windowCallback.onPreparePanel(0, null, menu)) {
            menu.clear();
        }
    }
}
