package app.menu;

import android.content.Context;

/** A toolbar with its menu view (b), expanded-item presenter (N) and menu callbacks (O, P) at hand. */
public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public ActionMenuView b;
    public ExpandedActionViewPresenter N;
    public Object O;
    public Object P;

    public Toolbar(Context context) {
        super(context);
    }
}
