/*
 * An abstract window callback that also carries an untyped action-bar callback.
 */
package app.profile;

import android.view.Window;

/** The window callback an action bar reports its menu to. */
public abstract class ImageBinder implements Window.Callback {
    public Object actionBarCallback;
}
