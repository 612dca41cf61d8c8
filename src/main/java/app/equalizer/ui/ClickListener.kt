/*
 * Routes taps on the equalizer panel by the kind given at construction. Kinds 0 to 2 open
 * calibration, 3 activates the first loaded profile, 4 opens scanning or permissions, and any
 * other kind shows the fragment's bottom menu.
 */
package app.equalizer.ui

import android.view.View

import com.telvaza.app.features.landing.LandingActivity

class ClickListener(private val panel: EqualizerPanel, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Kinds 0, 1, 2 and 4 need the fragment to be attached to a LandingActivity, because
            // the cast throws otherwise.
            0 -> (panel.host.fragment.activity as LandingActivity).navigateToCalibration()
            1 ->                 (panel.host.fragment.activity as LandingActivity).navigateToCalibration()
            2 ->                 (panel.host.fragment.activity as LandingActivity).navigateToCalibration()
            3 -> {
                val dface = EqualizerFragment.viewModelOf(panel.host.fragment)
                val profileDataList =
                    EqualizerFragment.viewModelOf(panel.host.fragment).profiles.value!!
                val savedHeadphones = profileDataList.first()
                dface.activateProfile(savedHeadphones)
            }
            4 -> {
                (panel.host.fragment.activity as LandingActivity).navigateToScanningOrPermissions()
            }
            else -> {
                val original = panel.host
                val fragment = original.fragment
                fragment.showBottomMenu()
            }
        }
    }

}
