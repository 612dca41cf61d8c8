/*
 * Serves three roles chosen by what owner holds: presenter callback for a ToolbarActionBar's
 * menus, window-insets callback for a BottomSheetBehavior, and holder of a Timer for cancelTimer.
 * onCloseMenu uses closing as a guard while it hides the overflow menu and reports the panel
 * closed to the window callback. onApplyInsets turns system and gesture insets into the sheet
 * view's padding and margins and updates the behavior's stored insets and peek height. Each method
 * casts owner to its own type, so it must be called only in the matching role.
 */
package app.profile;

import android.view.View;
import android.view.ViewGroup;

import app.menu.ActionMenuView;

import app.graphics.InsetValues;
import app.insets.InsetsCallback;
import app.layout.RelativePadding;
import app.menu.MenuModel;
import app.menu.MenuPopup;
import app.menu.PresenterCallback;
import app.util.Extensions;
import app.view.WindowInsetsData;

import app.sheets.BottomSheetBehavior;

import java.util.Timer;
import app.menu.ActionMenuPresenter;

public final class ToolbarCallback implements PresenterCallback, InsetsCallback {
    /**
     * A ToolbarActionBar, a BottomSheetBehavior or a Timer, depending on constructor and caller;
     * each method casts it to the one type it needs.
     */
    public Object owner;
    /**
     * In the menu role a guard against nested onCloseMenu calls; in the insets role it makes
     * onApplyInsets track the gesture bottom inset; cancelTimer resets it.
     */
    public boolean closing;

    public ToolbarCallback(BottomSheetBehavior bottomSheetBehavior, boolean closing) {
        this.owner = bottomSheetBehavior;
        this.closing = closing;
    }

    /**
     * Cancels the held Timer if any and clears closing even when owner is null, as after the
     * no-argument constructor.
     */
    public final void cancelTimer() {
        Timer timer = (Timer) this.owner;
        if (timer != null) {
            timer.cancel();
        }
        this.closing = false;
    }

    /**
     * A timer holder: owner is the running java.util.Timer, closing says one is scheduled.
     */
    public ToolbarCallback() {
    }

    public ToolbarCallback(ToolbarActionBar toolbarActionBar) {
        this.owner = toolbarActionBar;
    }

    @Override // app.menu.PresenterCallback
    public final void onCloseMenu(MenuModel menu, boolean allMenusClosing) {
        // A call made while a close is already running returns at once; closing is reset only
        // after onPanelClosed returns.
        if (this.closing) {
            return;
        }
        this.closing = true;
        ActionMenuView actionMenuView = ((ToolbarActionBar) this.owner).toolbarWrapper.toolbar.menuView;
        if (actionMenuView != null) {
            ActionMenuPresenter presenter = actionMenuView.presenter;
            if (presenter != null) {
                presenter.hideOverflowMenu();
                MenuPopup menuPopup = presenter.overflowPopup;
                // The popup is dismissed directly only if it is still showing after
                // hideOverflowMenu.
                if (menuPopup != null && menuPopup.isShowing()) {
                    menuPopup.popupWindow.dismiss();
                }
            }
        }
        ((ToolbarActionBar) this.owner).windowCallback.onPanelClosed(108, menu);
        this.closing = false;
    }

    @Override // app.menu.PresenterCallback
    public final boolean onOpenSubMenu(MenuModel menu) {
        ((ToolbarActionBar) this.owner).windowCallback.onMenuOpened(108, menu);
        // Always reports the submenu as handled after notifying the window callback.
        return true;
    }

    @Override // app.insets.InsetsCallback
    public final WindowInsetsData onApplyInsets(View view, WindowInsetsData insets, RelativePadding initialPadding) {
        InsetValues systemInsets = insets.getInsets(7);
        InsetValues gestureInsets = insets.getInsets(32);
        ((BottomSheetBehavior) this.owner).insetTop = systemInsets.top;
        boolean isRtl = Extensions.isRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.owner;
        // Each padding side is replaced only when its flag is set, as initial padding plus inset;
        // an initial bottom of 8 and a bottom inset of 48 give 56. Unflagged sides keep the view's
        // current padding, and top padding is never changed.
        if (bottomSheetBehavior.paddingBottomSystemWindowInsets) {
            bottomSheetBehavior.insetBottom = insets.getBottomInset();
            paddingBottom = initialPadding.bottom + ((BottomSheetBehavior) this.owner).insetBottom;
        }
        BottomSheetBehavior bottomSheetBehavior2 = (BottomSheetBehavior) this.owner;
        int leftInset = systemInsets.left;
        if (bottomSheetBehavior2.paddingLeftSystemWindowInsets) {
            // In right-to-left layouts the left side uses the initial end padding; left to right,
            // a start of 16 plus a left inset of 24 gives 40.
            paddingLeft = (isRtl ? initialPadding.end : initialPadding.start) + leftInset;
        }
        int rightInset = systemInsets.right;
        if (bottomSheetBehavior2.paddingRightSystemWindowInsets) {
            paddingRight = (isRtl ? initialPadding.start : initialPadding.end) + rightInset;
        }
        // The view's layout params must be MarginLayoutParams; margins are set to the raw inset,
        // not added to a base, and written back only when one changed, avoiding a needless layout
        // request.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        BottomSheetBehavior bottomSheetBehavior3 = (BottomSheetBehavior) this.owner;
        boolean marginsChanged = false;
        if (bottomSheetBehavior3.marginLeftSystemWindowInsets && marginLayoutParams.leftMargin != leftInset) {
            marginLayoutParams.leftMargin = leftInset;
            marginsChanged = true;
        }
        if (bottomSheetBehavior3.marginRightSystemWindowInsets && marginLayoutParams.rightMargin != rightInset) {
            marginLayoutParams.rightMargin = rightInset;
            marginsChanged = true;
        }
        if (bottomSheetBehavior3.marginTopSystemWindowInsets) {
            int topInset = systemInsets.top;
            if (marginLayoutParams.topMargin != topInset) {
                marginLayoutParams.topMargin = topInset;
                marginsChanged = true;
            }
        }
        if (marginsChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean closing = this.closing;
        // The gesture bottom inset is recorded only when closing was passed true, and peek height
        // is then recomputed just as when bottom padding is enabled.
        if (closing) {
            ((BottomSheetBehavior) this.owner).gestureInsetBottom = gestureInsets.bottom;
        }
        BottomSheetBehavior bottomSheetBehavior4 = (BottomSheetBehavior) this.owner;
        if (bottomSheetBehavior4.paddingBottomSystemWindowInsets || closing) {
            bottomSheetBehavior4.updatePeekHeight();
        }
        // The same insets object is returned unchanged.
        return insets;
    }
}
