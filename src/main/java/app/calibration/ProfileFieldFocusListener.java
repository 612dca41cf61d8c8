/*
 * Validates one save-profile input field when it loses focus and then refreshes the save button:
 * type 0 checks the name field, any other type the age field. Gaining focus returns at once, so
 * validation runs only once focus leaves the field.
 */
package app.calibration;

import android.view.View;

import com.telvaza.app.customviews.TextInputLayout;
import com.telvaza.app.features.calibration.SaveProfileFragment;

import app.databinding.SaveProfileBinding;
import app.util.Assertions;

public final class ProfileFieldFocusListener implements View.OnFocusChangeListener {

    public final int type;
    public final SaveProfileFragment fragment;

    public ProfileFieldFocusListener(SaveProfileFragment saveProfileFragment, int i) {
        this.type = i;
        this.fragment = saveProfileFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = this.type;
        SaveProfileFragment saveProfileFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = SaveProfileFragment.DEFAULT_POSITION;
                // The fragment is checked non-null on every focus change before its binding is
                // read.
                Assertions.checkNotNullParameter("this$0", saveProfileFragment);
                // z is hasFocus; returning here skips validation while the field is being edited.
                if (z) {
                    return;
                }
                SaveProfileBinding saveProfileBinding = saveProfileFragment.binding;
                // binding is late-initialised; a focus change before it is set throws.
                if (saveProfileBinding == null) {
                    Assertions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputLayout textInputLayout = saveProfileBinding.profileNameInputLayout;
                Assertions.checkNotNullExpressionValue("profileNameInputLayout", textInputLayout);
                // Validation runs before updateSaveButtonState, so the button state is computed
                // after the field's check.
                Assertions.validateName(textInputLayout);
                saveProfileFragment.updateSaveButtonState();
                return;
            default:
                int i3 = SaveProfileFragment.DEFAULT_POSITION;
                Assertions.checkNotNullParameter("this$0", saveProfileFragment);
                if (z) {
                    return;
                }
                SaveProfileBinding saveProfileBinding2 = saveProfileFragment.binding;
                if (saveProfileBinding2 == null) {
                    Assertions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputLayout textInputLayout2 = saveProfileBinding2.profileAgeInputLayout;
                Assertions.checkNotNullExpressionValue("profileAgeInputLayout", textInputLayout2);
                // The age field follows the same order as the name field: check, then refresh the
                // save button.
                Assertions.validateAge(textInputLayout2);
                saveProfileFragment.updateSaveButtonState();
                return;
        }
    }
}
