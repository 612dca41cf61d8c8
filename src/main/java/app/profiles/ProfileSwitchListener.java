/*
 * Forwards a profile row's switch toggle to the landing view model. Checking the switch activates
 * that row's profile, and unchecking it calls deactivateProfile without naming any profile. The
 * adapter attaches this listener only when switches are enabled. It also clears the listener
 * before resetting the checked state during binding, so that programmatic setChecked calls do not
 * reach it.
 */
package app.profiles;

import android.util.Log;
import android.widget.CompoundButton;

import com.telvaza.app.features.landing.profile_management.ProfilesFragment;
import com.telvaza.aspen.ProfileData;

import app.util.Assertions;

public final class ProfileSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ProfileItemViewHolder viewHolder;
    public final ProfileListObject profileObj;

    public ProfileSwitchListener(ProfileItemViewHolder profileItemViewHolder, ProfileListObject profileListObject) {
        this.viewHolder = profileItemViewHolder;
        this.profileObj = profileListObject;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean z) {
        ProfileItemViewHolder profileItemViewHolder = this.viewHolder;
        Assertions.checkNotNullParameter("this$0", profileItemViewHolder);
        ProfileListObject profileListObject = this.profileObj;
        Assertions.checkNotNullParameter("$profileObj", profileListObject);
        ProfileData profileData = profileListObject.profileData;
        ProfilesViewAdapter profilesViewAdapter = profileItemViewHolder.adapter;
        if (z) {
            Log.d("ProfilesAdapter", "Activate requested on " + profileData.getName());
            // Assumes the adapter's listener is the ProfilesFragment; any other
            // ProfileControlListener would make this cast throw.
            ProfilesFragment profilesFragment = (ProfilesFragment) profilesViewAdapter.listener;
            profilesFragment.getClass();
            profilesFragment.getViewModel().activateProfile(profileData);
            return;
        }
        Log.d("ProfilesAdapter", "Deactivate requested on " + profileData.getName());
        ProfilesFragment profilesFragment2 = (ProfilesFragment) profilesViewAdapter.listener;
        profilesFragment2.getClass();
        // No profile is passed, so unchecking any row ends the active profile as a whole.
        profilesFragment2.getViewModel().deactivateProfile();
    }
}
