/*
 * An appcompat Toolbar subclass that keeps its menu view, expanded-item presenter and two callback
 * objects as public fields, all null until assigned.
 */
package app.menu;

import android.content.Context;

/** A toolbar with its menu view, expanded-item presenter and menu callbacks at hand. */
public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public ActionMenuView menuView;
    public ExpandedActionViewPresenter expandedMenuPresenter;
    public Object menuPresenterCallback;
    public Object menuItemCallback;

    public Toolbar(Context context) {
        super(context);
    }
}
