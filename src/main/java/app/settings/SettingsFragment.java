/*
 * Builds the settings screen by inflating the layout, checking that the menu list and logo exist,
 * and giving the list a SettingsAdapter. That adapter reports taps to a SettingsMenuListener built
 * from the navigation controller and this fragment. The menu starts with profiles, switch
 * headphones, about and legal, and resource booleans then insert user preferences at index 2 and
 * append bug reporting at the end. Only the first item draws its top line. If either required view
 * is missing, creation fails with a NullPointerException naming the first missing id.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.freshnrebel.apps.personalsound.R;

import app.profile.VariantHolder;
import app.landing.LandingBaseFragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Arrays;

public final class SettingsFragment extends LandingBaseFragment {
    public VariantHolder binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false; the returned root is attached by the
        // framework.
        View view = inflater.inflate(R.layout.fragment_settings, null, false);
        // missingId always holds the id checked next, so the error below names whichever lookup
        // failed first.
        int missingId = R.id.landing_side_menu_list;
        RecyclerView menuList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.landing_side_menu_list);
        if (menuList != null) {
            missingId = R.id.settings_logo;
            ImageView logo = (ImageView) ViewBindings.findChildViewById(view, R.id.settings_logo);
            if (logo != null) {
                ConstraintLayout layout = (ConstraintLayout) view;
                // The field keeps the root, the list and the logo together after this method
                // returns.
                binding = new VariantHolder(layout, menuList, logo, 13);
                NavController navController = NavHostFragment.findNavController(this);
                RecyclerView recyclerView = menuList;
                SettingsMenuItem[] settingsMenuItems = new SettingsMenuItem[4];
                Integer rightIcon = R.drawable.ic_right_icon;
                settingsMenuItems[0] = new SettingsMenuItem(SettingsMenuEntry.PROFILES, R.string.telvaza_profiles_menu, rightIcon, true);
                settingsMenuItems[1] = new SettingsMenuItem(SettingsMenuEntry.SWITCH_HEADPHONES, R.string.telvaza_switch_headphones_btn, rightIcon, false);
                settingsMenuItems[2] = new SettingsMenuItem(SettingsMenuEntry.ABOUT_TELVAZA, R.string.menu_about, rightIcon, false);
                settingsMenuItems[3] = new SettingsMenuItem(SettingsMenuEntry.LEGAL, R.string.menu_legal, rightIcon, false);
                ArrayList items = new ArrayList<>(Arrays.asList(settingsMenuItems));
                if (requireContext().getResources().getBoolean(R.bool.firebase_enabled)) {
                    // Example: with Firebase on, index 2 puts user preferences between switch
                    // headphones and about, giving profiles, switch headphones, user preferences,
                    // about, legal. This insertion runs before the bug report append, so the bug
                    // item stays last either way.
                    items.add(2, new SettingsMenuItem(SettingsMenuEntry.USER_PREFERENCES, R.string.menu_user_preferences, rightIcon, false));
                }
                if (requireContext().getResources().getBoolean(R.bool.bug_reporting_enabled)) {
                    Integer leaveIcon = R.drawable.ic_leave;
                    // Uses ic_leave, which the adapter sizes with a different dimension than
                    // ic_right_icon.
                    items.add(new SettingsMenuItem(SettingsMenuEntry.REPORT_A_BUG, R.string.bug_report_title, leaveIcon, false));
                }
                Context context = requireContext();
                SettingsMenuListener clickHandler = new SettingsMenuListener(navController, this);
                recyclerView.setAdapter(new SettingsAdapter(items, context, clickHandler));
                ConstraintLayout root = layout;
                return root;
            }
        }
        // Reached when either lookup returned null; getResourceName gives the id's full
        // package:type/entry name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
