/*
 * Commits or rejects a profile rename when the name field loses focus. On focus loss it hides the
 * keyboard, reads the typed text and checks whether the input layout is valid. A valid name clears
 * the stored draft and error, and a rename goes to the profile service only if the text differs
 * from the saved name. An invalid name is kept as unsavedName together with the layout's error
 * text. onBindViewHolder reads back those two fields, so a rebound edit row shows the draft and
 * the error again.
 */
package app.profiles;

import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.telvaza.app.customviews.TextInputLayout;
import com.telvaza.app.features.landing.profile_management.ProfilesFragment;
import com.telvaza.aspen.Aspen;
import com.telvaza.aspen.ProfileData;

import app.databinding.ProfileNameEditBindingBase;

import app.util.Assertions;

public final class ProfileNameFocusListener implements View.OnFocusChangeListener {
    public final EditProfileViewHolder viewHolder;
    public final ProfilesViewAdapter adapter;
    public final ProfileListObject profileObj;

    public ProfileNameFocusListener(EditProfileViewHolder editProfileViewHolder, ProfilesViewAdapter profilesViewAdapter, ProfileListObject profileListObject) {
        this.viewHolder = editProfileViewHolder;
        this.adapter = profilesViewAdapter;
        this.profileObj = profileListObject;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        EditProfileViewHolder editProfileViewHolder = this.viewHolder;
        Assertions.checkNotNullParameter("this$0", editProfileViewHolder);
        ProfilesViewAdapter profilesViewAdapter = this.adapter;
        Assertions.checkNotNullParameter("this$1", profilesViewAdapter);
        ProfileListObject profileListObject = this.profileObj;
        Assertions.checkNotNullParameter("$profileObj", profileListObject);
        // Gaining focus does nothing; all of the work happens when the user leaves the field.
        if (!z) {
            ProfileNameEditBindingBase profileNameEditBindingBase = editProfileViewHolder.binding;
            InputMethodManager inputMethodManager = (InputMethodManager) profileNameEditBindingBase.getRoot().getContext().getSystemService("input_method");
            if (inputMethodManager != null) {
                // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
                inputMethodManager.hideSoftInputFromWindow(profileNameEditBindingBase.getRoot().getWindowToken(), 2);
            }
            TextInputLayout textInputLayout = profileNameEditBindingBase.nameInputLayout;
            Assertions.checkNotNullExpressionValue("profileNameInputLayout", textInputLayout);
            EditText editText = textInputLayout.getEditText();
            // If the layout has no EditText, String.valueOf receives a null object and yields the
            // text "null" rather than an empty string.
            String valueOf = String.valueOf(editText != null ? editText.getText() : null);
            ProfileData profileData = profileListObject.profileData;
            if (Assertions.isValid(textInputLayout)) {
                // Clearing both fields means the next bind falls back to the profile's saved name
                // and shows no error.
                profileListObject.unsavedName = null;
                profileListObject.validationError = null;
                ProfilesFragment profilesFragment = (ProfilesFragment) profilesViewAdapter.listener;
                profilesFragment.getClass();
                Assertions.checkNotNullParameter("profile", profileData);
                profilesFragment.getViewModel().getClass();
                // Only ask for a rename when the name actually changed
                if (Assertions.areEqual(profileData.getName(), valueOf)) {
                    Log.d("LandingViewModel", valueOf + " is same as current name: " + profileData.getName() + ". Will not update name");
                } else {
                    Log.d("LandingViewModel", "Requesting rename of profile " + profileData.getName() + " to new name: " + valueOf);
                    // Only the profile service is asked to rename; this row's ProfileData keeps
                    // its old name.
                    Aspen.getManager().getProfileService().setProfileName(profileData, valueOf);
                }
                Log.d("ProfilesAdapter", "Profile " + profileData.getName() + " passed rename validation");
                return;
            }
            Log.d("ProfilesAdapter", "Profile " + profileData.getName() + " did not pass rename validation");
            // The typed text is stored so that a later rebind, for example after scrolling,
            // refills the field with it instead of the saved name. deleteMarkedProfiles also
            // checks validationError to keep the user in edit mode.
            profileListObject.unsavedName = valueOf;
            CharSequence error = textInputLayout.getError();
            profileListObject.validationError = error != null ? error.toString() : null;
            Log.d("ProfilesAdapter", "Setting validation error to: " + profileListObject.validationError + " for " + profileData.getName());
        }
    }
}
