/*
 * Handles a click according to its integer action: 0 goes back, 1 turns on the view model's edit
 * mode, 2 deletes the marked profiles, and any other value opens calibration.
 */
package app.profiles

import android.view.View
import com.telvaza.app.features.landing.LandingActivity
import com.telvaza.app.features.landing.profile_management.ProfilesFragment

class ProfileActionListener(val fragment: ProfilesFragment, val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The safe calls make the back press do nothing when the fragment has no activity.
                fragment.getActivity()?.onBackPressedDispatcher?.onBackPressed()
            }
            1 -> {
                fragment.getViewModel().editMode.setValue(true)

            }
            2 -> {
                fragment.profilesViewAdapter.deleteMarkedProfiles()
            }
            else -> {
                (fragment.getActivity() as LandingActivity).navigateToCalibration()
            }
        }
    }
}
