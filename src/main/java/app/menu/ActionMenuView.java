/*
 * An appcompat ActionMenuView that also keeps its presenter and two callback objects as public
 * fields, all null until assigned.
 */
package app.menu;

import android.content.Context;

/** An action menu view with its presenter and callbacks at hand. */
public class ActionMenuView extends androidx.appcompat.widget.ActionMenuView {
    public ActionMenuPresenter presenter;
    public Object presenterCallback;
    public Object menuItemCallback;

    public ActionMenuView(Context context) {
        super(context);
    }
}
