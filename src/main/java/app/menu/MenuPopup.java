/*
 * Wraps a PopupWindow and counts a missing window as not showing.
 */
package app.menu;

import android.widget.PopupWindow;

/** A menu shown in a popup window. */
public class MenuPopup {
    public PopupWindow popupWindow;

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Reports only whether a window is set.
     */
    public boolean show() {
        return popupWindow != null;
    }
}
