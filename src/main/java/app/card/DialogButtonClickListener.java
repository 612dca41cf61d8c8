/*
 * Default click handler that CustomViewDialogFragment gives its primary button (action 0) and
 * minor button (action 1) when the content supplies none. Every action value dismisses the dialog.
 */
package app.card;

import android.view.View;

import app.ui.handlers.BaseDialogFragment;

import app.util.Assertions;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * Records which button the listener was made for; no branch treats the two differently.
     */
    public final int action;
    public final CustomViewDialogFragment dialog;

    public DialogButtonClickListener(CustomViewDialogFragment customViewDialogFragment, int action) {
        this.action = action;
        this.dialog = customViewDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        BaseDialogFragment baseDialogFragment = this.dialog;
        switch (action) {
            case 0:
                Assertions.checkNotNullParameter("this$0", baseDialogFragment);
                baseDialogFragment.dismiss();
                break;
            default:
                Assertions.checkNotNullParameter("this$0", baseDialogFragment);
                baseDialogFragment.dismiss();
                break;
        }
    }
}
