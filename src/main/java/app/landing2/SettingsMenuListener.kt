package app.landing2

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.navigation.ActionOnlyNavDirections as NavigationAction
import androidx.navigation.NavController as NavigationController
import com.telvaza.app.features.landing.LandingActivity
import com.freshnrebel.apps.personalsound.R

class SettingsMenuListener(
    val navController: NavigationController,
    val settingsFragment: SettingsFragment
) : SettingsMenuListener2 {
    override fun onItemClick(item: SettingsMenuItem2) {
        when (item) {
            SettingsMenuItem2.PROFILE_MANAGEMENT -> {
                navController.navigate(
                    NavigationAction(R.id.action_landingHostFragment_to_profilesFragment)
                )
            }
            SettingsMenuItem2.ABOUT_TELVAZA -> {
                navController.navigate(
                    NavigationAction(R.id.action_landingHostFragment_to_aboutTelvazaFragment)
                )
            }
            SettingsMenuItem2.USER_PREFERENCES -> {
                navController.navigate(
                    NavigationAction(R.id.action_landingHostFragment_to_userPreferencesFragment)
                )
            }
            SettingsMenuItem2.LEGAL_AND_COMPLIANCE -> {
                navController.navigate(
                    NavigationAction(R.id.action_landingHostFragment_to_legalFragment)
                )
            }
            SettingsMenuItem2.RESTART_SCANNING_SETUP -> {
                // let is not a safe call, so a null activity still reaches the cast and throws.
                // The host must be a LandingActivity.
                settingsFragment.getActivity().let {
                    (it as LandingActivity).navigateToScanningOrPermissions()
                }
            }
            SettingsMenuItem2.REPORT_BUG -> {
                // Throws IllegalStateException when the fragment is not attached.
                settingsFragment.requireActivity().let {
                    // Throws ActivityNotFoundException if no installed app can view the URL.
                    it.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                it.getString(R.string.bug_reporting_form_url)
                            )
                        )
                    )
                }
            }
            else -> {
                // Unhandled items only log and never navigate.
                Log.e("SettingsFragment", "Clicked unimplemented menu item")
            }
        }
    }
}
