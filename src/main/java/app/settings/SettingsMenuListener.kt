/*
 * Maps each settings menu entry to its response. Four entries navigate from the landing host to a
 * destination fragment through NavController actions. Switching headphones hands over to the
 * landing activity's scanning-or-permissions flow. Reporting a bug opens the form URL in an
 * external viewer, and any other entry is only logged.
 */
package app.settings

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.telvaza.app.features.landing.LandingActivity
import com.freshnrebel.apps.personalsound.R

class SettingsMenuListener(
    val navController: NavController,
    val settingsFragment: SettingsFragment
) : SettingsMenuClickListener {
    override fun onItemClick(item: SettingsMenuEntry) {
        when (item) {
            SettingsMenuEntry.PROFILES -> {
                // Each action ID starts at landingHostFragment, so navigate throws
                // IllegalArgumentException unless that fragment is the current destination.
                navController.navigate(
                    ActionOnlyNavDirections(R.id.action_landingHostFragment_to_profilesFragment)
                )
            }
            SettingsMenuEntry.ABOUT_TELVAZA -> {
                navController.navigate(
                    ActionOnlyNavDirections(R.id.action_landingHostFragment_to_aboutTelvazaFragment)
                )
            }
            SettingsMenuEntry.USER_PREFERENCES -> {
                navController.navigate(
                    ActionOnlyNavDirections(R.id.action_landingHostFragment_to_userPreferencesFragment)
                )
            }
            SettingsMenuEntry.LEGAL -> {
                navController.navigate(
                    ActionOnlyNavDirections(R.id.action_landingHostFragment_to_legalFragment)
                )
            }
            SettingsMenuEntry.SWITCH_HEADPHONES -> {
                // The host activity is cast to LandingActivity to reach its
                // scanning-or-permissions navigation.
                settingsFragment.getActivity().let {
                    (it as LandingActivity).navigateToScanningOrPermissions()
                }
            }
            SettingsMenuEntry.REPORT_A_BUG -> {
                // requireActivity throws IllegalStateException when the fragment is not attached.
                settingsFragment.requireActivity().let {
                    // An ACTION_VIEW intent with the URL from string resources lets the system
                    // choose an app that handles the link.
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
                // Entries without a branch only produce this error log, with no navigation.
                Log.e("SettingsFragment", "Clicked unimplemented menu item")
            }
        }
    }
}
