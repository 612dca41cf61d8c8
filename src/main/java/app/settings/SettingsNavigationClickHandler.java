/*
 * Routes settings entries to navigation actions that start from the legal screen. The entry's
 * ordinal picks one of three action ids, and the NavController navigates there. Entries with any
 * other ordinal log an error and do not navigate.
 */
package app.settings;

import android.util.Log;

import com.freshnrebel.apps.personalsound.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

public final class SettingsNavigationClickHandler implements SettingsMenuClickListener {
    public final NavController navController;

    public SettingsNavigationClickHandler(NavController navController2) {
        this.navController = navController2;
    }

    @Override
    public final void onItemClick(SettingsMenuEntry name) {
        // Assigned in every case that does not return, so it is always set when navigate runs.
        ActionOnlyNavDirections navDirections;
        // This switch uses the enum ordinal, so reordering the SettingsMenuEntry constants changes
        // the routing. Ordinals 6, 7 and 8 must stay licences, privacy and terms.
        int ordinal = name.ordinal();
        switch (ordinal) {
            case 6: {
                navDirections = new ActionOnlyNavDirections(R.id.action_legalFragment_to_licensesFragment);
                break;
            }
            case 7: {
                navDirections = new ActionOnlyNavDirections(R.id.action_legalFragment_to_privacyFragment);
                break;
            }
            case 8: {
                navDirections = new ActionOnlyNavDirections(R.id.action_legalFragment_to_termsFragment);
                break;
            }
            default: {
                // Returns before navigate, so an unmapped entry leaves the current destination
                // unchanged.
                Log.e("SettingsFragment", "Clicked unimplemented menu item");
                return;
            }
        }
        // navigate throws IllegalArgumentException if the action id cannot be found from the
        // controller's current destination.
        navController.navigate(navDirections);
    }

}
