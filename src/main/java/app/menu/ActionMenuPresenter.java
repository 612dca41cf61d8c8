package app.menu;

/** The action menu presenter: o() shows the overflow menu, f() hides it; v is its popup. */
public class ActionMenuPresenter {
    public MenuPopup v;

    public boolean o() {
        return v != null && v.show();
    }

    public boolean f() {
        if (v != null && v.isShowing()) {
            v.popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
