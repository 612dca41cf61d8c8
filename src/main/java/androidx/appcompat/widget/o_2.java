package androidx.appcompat.widget;

import app.menu.MenuPopup;

/** The action menu presenter: o() shows the overflow menu, f() hides it; v is its popup. */
public class o_2 {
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
