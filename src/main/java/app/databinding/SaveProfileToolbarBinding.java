/*
 * Binds the save-profile toolbar from its root view. It finds the back button and wraps both in
 * one object, failing loudly when the button is absent rather than returning a binding with a null
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.freshnrebel.apps.personalsound.R;

/**
 * View binding of the save-profile toolbar (the view with id toolbar in fragment_save_profile).
 */
public final class SaveProfileToolbarBinding {
    public final ConstraintLayout rootView;
    public final Button backButton;

    public SaveProfileToolbarBinding(ConstraintLayout rootView, Button backButton) {
        this.rootView = rootView;
        this.backButton = backButton;
    }

    /**
     * Throws NullPointerException naming the back button when the toolbar lacks it.
     */
    public static SaveProfileToolbarBinding bind(View rootView) {
        // findChildViewById searches rootView's children and their descendants, not rootView
        // itself.
        Button backButton = (Button) ViewBindings.findChildViewById(rootView, R.id.back_button);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.back_button)));
        }
        // The cast requires rootView to be a ConstraintLayout; any other view type throws
        // ClassCastException here.
        return new SaveProfileToolbarBinding((ConstraintLayout) rootView, backButton);
    }
}
