/*
 * isShowing asks the dialog itself, so it is false before the dialog exists.
 */
package app.ui.handlers;

import android.app.Dialog;
import androidx.fragment.app.DialogFragment;

/** Dialog fragment base of the app's dialogs. */
public class BaseDialogFragment extends DialogFragment {

    public boolean isShowing() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }
}
