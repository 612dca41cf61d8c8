package app.menu;

import android.content.Context;

/** An action menu view with its presenter (u) and callbacks (v, w) at hand. */
public class ActionMenuView extends androidx.appcompat.widget.ActionMenuView {
    public ActionMenuPresenter u;
    public Object v;
    public Object w;

    public ActionMenuView(Context context) {
        super(context);
    }
}
