/*
 * Opens and closes the overflow menu through its popup, reporting whether anything changed.
 */
package app.menu;

/** The action menu presenter: it shows and hides the overflow menu's popup. */
public class ActionMenuPresenter {
    public MenuPopup overflowPopup;

    public boolean showOverflowMenu() {
        // False when no popup is set; otherwise whatever MenuPopup.show reports.
        return overflowPopup != null && overflowPopup.show();
    }

    public boolean hideOverflowMenu() {
        if (overflowPopup != null && overflowPopup.isShowing()) {
            overflowPopup.popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
