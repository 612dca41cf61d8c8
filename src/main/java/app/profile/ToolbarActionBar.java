/*
 * Adapts a Toolbar to ActionBarBase by wrapping it in a ToolbarWrapper and mapping display
 * options, title, visibility and the overflow menu onto it. The constructor installs the window
 * callback on the wrapper, sets a ToolbarMenuCallback as item-click listener and seeds the title.
 * initMenu wires presenter and item callbacks lazily on first use before handing out the toolbar's
 * menu. invalidateOptionsMenu reposts menuUpdater for the next animation frame, and onDestroy
 * removes it.
 */
package app.profile;

import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import app.menu.ActionMenuPresenter;
import app.menu.ActionMenuView;
import app.menu.ExpandedActionViewPresenter;
import app.menu.Toolbar;
import app.menu.ToolbarWrapper;
import app.menu.MenuItemModel;
import app.tasks.DispatchRunnable;
import app.view.ViewUtils;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ToolbarActionBar extends ActionBarBase {
    public boolean optionsChanged = false;
    /**
     * Set once initMenu has wired the presenter and item callbacks, so later calls only return the
     * menu.
     */
    public boolean menuInitialized = false;
    /**
     * Holds the last visible value passed to dispatchMenuVisibilityChanged, so a repeated value is
     * ignored.
     */
    public boolean hidden = false;
    /**
     * Entries consulted by dispatchMenuVisibilityChanged when the value changes; while empty, a
     * change is only recorded.
     */
    public final ArrayList pendingActions = new ArrayList();
    /**
     * DispatchRunnable of kind 1 bound to this bar; invalidateOptionsMenu posts it and onDestroy
     * removes it.
     */
    public final DispatchRunnable menuUpdater;
    public final ToolbarWrapper toolbarWrapper;
    public final Window.Callback windowCallback;
    public final ToolbarMenuCallback menuCallback;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, ImageBinder imageBinder) {
        DispatchRunnable dispatchRunnable = new DispatchRunnable(1, this);
        this.menuUpdater = dispatchRunnable;
        ToolbarMenuCallback itemClickListener = new ToolbarMenuCallback(this);
        this.toolbarWrapper = new ToolbarWrapper(toolbar, false);
        // getClass throws on a null binder, before it is stored as the window callback of both
        // this bar and the wrapper.
        imageBinder.getClass();
        this.windowCallback = imageBinder;
        ToolbarWrapper wrapper = this.toolbarWrapper;
        wrapper.windowCallback = imageBinder;
        // Item clicks on the toolbar go to this ToolbarMenuCallback; menuCallback below is a
        // separate instance.
        toolbar.setOnMenuItemClickListener(itemClickListener);
        ToolbarWrapper wrapper2 = this.toolbarWrapper;
        // While wrapper.titleSet is true the given title is ignored; otherwise it is stored and
        // pushed to the Toolbar only if display option bit 8 is set.
        if (!wrapper2.titleSet) {
            wrapper2.title = title;
            if ((wrapper2.displayOptions & 8) != 0) {
                Toolbar toolbar2 = wrapper2.toolbar;
                toolbar2.setTitle(title);
                if (wrapper2.titleSet) {
                    ViewUtils.updatePaneTitle(toolbar2.getRootView(), title);
                }
            }
        }
        this.menuCallback = new ToolbarMenuCallback(this);
    }

    @Override // app.profile.ActionBarBase
    public final boolean openMenu() {
        ActionMenuPresenter presenter;
        ActionMenuView actionMenuView = this.toolbarWrapper.toolbar.menuView;
        // True only when the menu view and its presenter exist and showOverflowMenu reports
        // success; a toolbar without a menu view returns false.
        return (actionMenuView == null || (presenter = actionMenuView.presenter) == null || !presenter.showOverflowMenu()) ? false : true;
    }

    @Override // app.profile.ActionBarBase
    public final void setDefaultHomeAsUpEnabled(boolean enabled) {
    }

    @Override // app.profile.ActionBarBase
    public final void setHomeAsUpEnabled(boolean enabled) {
        // Only bit 4 changes: from options 8, enabling gives 8 & ~4 | 4 = 12, and disabling 12
        // gives 8.
        ToolbarWrapper wrapper = this.toolbarWrapper;
        // Sets or clears the home-as-up display flag as asked.
        wrapper.setDisplayOptions(wrapper.displayOptions & ~4 | (enabled ? 4 : 0));
    }

    @Override // app.profile.ActionBarBase
    public final void setShowHideAnimationEnabled(boolean enabled) {
    }

    @Override // app.profile.ActionBarBase
    public final void setWindowTitle(CharSequence title) {
        ToolbarWrapper wrapper = this.toolbarWrapper;
        // Same rule as in the constructor: the window title is ignored while wrapper.titleSet is
        // true and reaches the Toolbar only with display bit 8.
        if (wrapper.titleSet) {
            return;
        }
        wrapper.title = title;
        if ((wrapper.displayOptions & 8) != 0) {
            Toolbar toolbar = wrapper.toolbar;
            toolbar.setTitle(title);
            if (wrapper.titleSet) {
                ViewUtils.updatePaneTitle(toolbar.getRootView(), title);
            }
        }
    }

    @Override // app.profile.ActionBarBase
    public final void show() {
        this.toolbarWrapper.toolbar.setVisibility(View.VISIBLE);
    }

    public final Menu initMenu() {
        boolean initialized = this.menuInitialized;
        ToolbarWrapper wrapper = this.toolbarWrapper;
        // The first call sets ToolbarCallback and ToolbarMenuCallback on the toolbar and, if its
        // menu view exists yet, on that view too; onKeyShortcut goes through here before using the
        // menu.
        if (!initialized) {
            ToolbarCallback toolbarCallback = new ToolbarCallback(this);
            ToolbarMenuCallback toolbarMenuCallback = new ToolbarMenuCallback(this);
            Toolbar toolbar = wrapper.toolbar;
            toolbar.menuPresenterCallback = toolbarCallback;
            toolbar.menuItemCallback = toolbarMenuCallback;
            ActionMenuView actionMenuView = toolbar.menuView;
            if (actionMenuView != null) {
                actionMenuView.presenterCallback = toolbarCallback;
                actionMenuView.menuItemCallback = toolbarMenuCallback;
            }
            this.menuInitialized = true;
        }
        return wrapper.toolbar.getMenu();
    }

    @Override // app.profile.ActionBarBase
    public final boolean closeMenu() {
        ActionMenuPresenter presenter;
        ActionMenuView actionMenuView = this.toolbarWrapper.toolbar.menuView;
        // Mirrors openMenu: true only if a presenter exists and hideOverflowMenu succeeds.
        return (actionMenuView == null || (presenter = actionMenuView.presenter) == null || !presenter.hideOverflowMenu()) ? false : true;
    }

    @Override // app.profile.ActionBarBase
    public final boolean collapseActionView() {
        MenuItemModel expandedItem;
        ExpandedActionViewPresenter expandedPresenter = this.toolbarWrapper.toolbar.expandedMenuPresenter;
        // Returns false when nothing is expanded; otherwise the expanded item is collapsed and
        // true returned.
        if (expandedPresenter == null || (expandedItem = expandedPresenter.currentExpandedItem) == null) {
            return false;
        }
        if (expandedPresenter != null) {
            expandedItem = expandedPresenter.currentExpandedItem;
        }
        if (expandedItem != null) {
            expandedItem.collapseActionView();
        }
        return true;
    }

    @Override // app.profile.ActionBarBase
    public final void dispatchMenuVisibilityChanged(boolean visible) {
        // Nothing happens when the value equals the stored one.
        if (visible == this.hidden) {
            return;
        }
        this.hidden = visible;
        ArrayList actions = this.pendingActions;
        if (actions.size() <= 0) {
            return;
        }
        notifyMenuVisibilityListener(actions.get(0));
        throw null;
    }

    /** A menu visibility listener reached with nothing left to call on it. */
    private static void notifyMenuVisibilityListener(Object listener) {
        throw new IllegalStateException("Menu visibility listener has no callback: " + listener);
    }

    @Override // app.profile.ActionBarBase
    public final int getDisplayOptions() {
        return this.toolbarWrapper.displayOptions;
    }

    @Override // app.profile.ActionBarBase
    public final Context getThemedContext() {
        return this.toolbarWrapper.getContext();
    }

    @Override // app.profile.ActionBarBase
    public final void hide() {
        this.toolbarWrapper.toolbar.setVisibility(View.GONE);
    }

    @Override // app.profile.ActionBarBase
    public final boolean invalidateOptionsMenu() {
        Toolbar toolbar = this.toolbarWrapper.toolbar;
        DispatchRunnable updater = this.menuUpdater;
        // Removing before posting keeps at most one pending menuUpdater, so several invalidations
        // within a frame run it once on the next animation frame; the method always returns true.
        toolbar.removeCallbacks(updater);
        WeakHashMap viewProperties = ViewUtils.properties;
        toolbar.postOnAnimation(updater);
        return true;
    }

    @Override // app.profile.ActionBarBase
    public final void onConfigurationChanged(Configuration configuration) {
    }

    @Override // app.profile.ActionBarBase
    public final void onDestroy() {
        // Drops any menuUpdater still queued so it cannot run after destruction.
        this.toolbarWrapper.toolbar.removeCallbacks(this.menuUpdater);
    }

    @Override // app.profile.ActionBarBase
    public final boolean onKeyShortcut(int keyCode, KeyEvent keyEvent) {
        Menu menu = initMenu();
        if (menu == null) {
            return false;
        }
        // Keyboard type 1 is KeyCharacterMap.NUMERIC, so qwerty mode is on for every other
        // keyboard; a null event looks up device -1, the virtual keyboard.
        menu.setQwertyMode(KeyCharacterMap.load(keyEvent != null ? keyEvent.getDeviceId() : -1).getKeyboardType() != 1);
        return menu.performShortcut(keyCode, keyEvent, 0);
    }

    @Override // app.profile.ActionBarBase
    public final boolean onMenuKeyEvent(KeyEvent keyEvent) {
        // Action 1 is KeyEvent.ACTION_UP: the overflow menu opens on key release, and every menu
        // key event is reported as handled.
        if (keyEvent.getAction() == 1) {
            openMenu();
        }
        return true;
    }
}
