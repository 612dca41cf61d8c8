/*
 * Keeps the views of the save-profile form for the subclass that maps them. The toolbar is held as
 * its own SaveProfileToolbarBinding rather than as a plain view, so its back button is reached
 * through toolbar.backButton. All fields are set once by the constructor, after the root has gone
 * to BindingBase.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;


import com.google.android.material.textfield.TextInputEditText;
import com.telvaza.app.customviews.TextInputLayout;
import com.telvaza.app.features.calibration.gender.GenderSpinner;

import binding.BindingBase;

/**
 * Base binding of fragment_save_profile: the name and age fields, the gender spinner, the save
 * button and the toolbar with its back button.
 */
public abstract class SaveProfileBinding extends BindingBase {

    /**
     * Always 0; read by the fragment before it inflates the layout.
     */
    public static final int ID = 0;

    public final GenderSpinner genderSpinner;
    public final TextInputEditText profileAgeInput;
    public final TextInputLayout profileAgeInputLayout;
    public final TextInputEditText profileNameInput;
    public final TextInputLayout profileNameInputLayout;
    public final Button saveButton;
    /**
     * A nested binding, not a view; its rootView is the toolbar layout itself.
     */
    public final SaveProfileToolbarBinding toolbar;

    /**
     * The arguments are positional, and the name and age pairs share types: both inputs are
     * TextInputEditText and both wrappers are TextInputLayout. Swapping name and age therefore
     * compiles but binds each field to the other's view.
     */
    public SaveProfileBinding(Object bindingComponent, View root, GenderSpinner genderSpinner, TextInputEditText profileAgeInput, TextInputLayout profileAgeInputLayout, TextInputEditText profileNameInput, TextInputLayout profileNameInputLayout, Button saveButton, SaveProfileToolbarBinding toolbar) {
        super(bindingComponent, root, 0);
        this.genderSpinner = genderSpinner;
        this.profileAgeInput = profileAgeInput;
        this.profileAgeInputLayout = profileAgeInputLayout;
        this.profileNameInput = profileNameInput;
        this.profileNameInputLayout = profileNameInputLayout;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
    }
}
