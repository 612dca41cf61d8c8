/*
 * Holds the profile edit views as final fields: the delete button, the divider, the name input
 * field, the input layout that wraps it, and the root container. The constructor passes the
 * component and the root to BindingBase with 0, then stores each argument as given. noValue is a
 * public constant of 0.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvaza.app.customviews.TextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import binding.BindingBase;

public abstract class ProfileNameEditBindingBase extends BindingBase {

    public final Button deleteButton;
    public final View divider;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameInputLayout;
    public final ConstraintLayout rootContainer;

    public static final int noValue = 0;

    public ProfileNameEditBindingBase(Object bindingComponent, View root, Button deleteButton, View divider, TextInputEditText nameInput, TextInputLayout nameInputLayout, ConstraintLayout rootContainer) {
        super(bindingComponent, root, 0);
        this.deleteButton = deleteButton;
        this.divider = divider;
        this.nameInput = nameInput;
        this.nameInputLayout = nameInputLayout;
        this.rootContainer = rootContainer;
    }
}
