/*
 * Robolectric tests for the landing activity. They cover tab switching between the bottom menu and
 * the pager, the back behaviour of the tabs, and the dialogs shown when the headset reports a
 * profile on connect. They also cover the Bluetooth permission check, the connection status
 * snackbar and up navigation from nested settings pages. The static helpers nav, host, page and
 * containsText are reused by SettingsPagesTest, so changing them affects both classes.
 */
package com.telvaza.app.features.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.equalizer.ui.EqualizerFragment;
import app.headphones.HeadphonesFragment;
import app.headphones.StandInHost;
import app.landing.ConnectionState;
import app.landing.LandingViewModel;
import app.settings.SettingsFragment;
import app.ui.graphics.AppHelpers;

import com.freshnrebel.apps.personalsound.R;
import com.telvaza.app.features.permissions.PermissionsActivity;
import com.telvaza.aspen.HeadsetProfiles;
import com.telvaza.aspen.StandInAccess;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {

    @After
    public void tearDown() {
        StandInHost.dropLinkIfConnected();
    }

    static NavController nav(LandingActivity activity) {
        // Finds the NavController of the activity's nav host view.
        return Navigation.findNavController(activity, R.id.nav_host);
    }

    /**
     * The nav host's primary navigation fragment is the current destination, so this cast holds
     * only while the landing host is shown.
     */
    static LandingHostFragment host(LandingActivity activity) {
        return (LandingHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Looks up the shown page by the "f" + current-item tag; this works only while the pager's
     * adapter tags its fragments by position.
     */
    static Fragment page(LandingHostFragment host) {
        return host.getChildFragmentManager().findFragmentByTag("f" + host.binding.viewPager.getCurrentItem());
    }

    @Test
    public void connectedLandingShowsPersonalSound_bottomMenuOpensTheOtherTabs_backReturnsToTheFirst() {
        LandingActivity activity = StandInHost.launch();
        StandInHost.connect();
        LandingHostFragment host = host(activity);

        // The binding's toolbar is the same view as the one in the activity's layout, and it
        // serves as the support action bar.
        assertSame(activity.binding.toolbar, activity.findViewById(R.id.toolbar));
        assertNotNull(activity.getSupportActionBar());
        assertEquals(R.id.landingHostFragment, nav(activity).getCurrentDestination().getId());
        assertTrue(page(host) instanceof EqualizerFragment);
        host.binding.bottomNavigation.findViewById(R.id.landing_menu_headphones).performClick();
        // Page changes are posted, so the looper must idle before the page is read.
        StandInHost.idle();
        assertTrue(page(host) instanceof HeadphonesFragment);
        host.binding.bottomNavigation.findViewById(R.id.landing_menu_more).performClick();
        StandInHost.idle();
        assertTrue(page(host) instanceof SettingsFragment);
        // Runs the other way round: moving the pager to item 1 must select the headphones entry in
        // the bottom menu.
        host.binding.viewPager.setCurrentItem(1);
        StandInHost.idle();
        assertEquals(R.id.landing_menu_headphones, host.binding.bottomNavigation.getSelectedItemId());

        // Back on a later tab returns to item 0 and keeps the activity open.
        activity.getOnBackPressedDispatcher().onBackPressed();
        StandInHost.idle();
        assertEquals(0, host.binding.viewPager.getCurrentItem());
        assertEquals(R.id.landing_menu_personal_sound, host.binding.bottomNavigation.getSelectedItemId());
    }

    @Test
    public void newProfileOnTheHeadset_showsTheDialog_saveAddsItToTheProfiles() {
        // A profile id the app does not know, set before launch so it is already there when the
        // link comes up.
        HeadsetProfiles.putNewProfile("remote-1", "From headset");
        LandingActivity activity = StandInHost.launch();
        StandInHost.connect();
        StandInHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The positive button keeps the headset profile and adds it to the app's profiles.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInHost.waitFor(() -> StandInAccess.profileNames().contains("From headset"));
        // Refreshing the view model makes its profile list include the saved profile before the
        // lookup.
        activity.getViewModel().refreshProfiles();
        assertNotNull(activity.getViewModel().findProfileById("remote-1"));
    }

    @Test
    public void newProfileOnTheHeadset_removeRejectsIt_andPutsTheCurrentProfileBack() {
        String mine = StandInAccess.addProfile("Mine");
        HeadsetProfiles.putNewProfile("remote-1", "From headset");
        LandingActivity activity = StandInHost.launch();
        // The Mine profile is selected before connecting, so rejecting the headset profile has a
        // profile to restore.
        activity.getViewModel().refreshProfiles();
        LandingViewModel.selectProfile(activity.getViewModel(), mine);
        StandInHost.connect();
        StandInHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        // The negative button drops the headset profile and sends the current profile back to the
        // headset.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StandInHost.waitFor(() -> mine.equals(StandInAccess.headsetProfileId()));
        assertFalse(StandInAccess.profileNames().contains("From headset"));
        assertEquals(mine, activity.getViewModel().state.currentProfile.getId());
    }

    @Test
    public void differingProfileOnTheHeadsetIsAcceptedAndActivated() {
        String mine = StandInAccess.addProfile("Mine");
        // Same id as a profile the app already has, under a new name: accepted without a dialog
        // and activated.
        HeadsetProfiles.putNewProfile(mine, "Changed on the headset");
        LandingActivity activity = StandInHost.launch();
        StandInHost.connect();

        StandInHost.waitFor(() -> activity.getViewModel().state.currentProfile != null);
        assertEquals(mine, activity.getViewModel().state.currentProfile.getId());
        assertTrue(StandInAccess.profileNames().contains("Changed on the headset"));
        assertTrue(StandInAccess.headsetProcessing());
        // Only checked after the current profile appears, which comes after the accept.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void bluetoothCheckOpensThePermissionsScreenOnlyWithoutTheGrant() {
        LandingActivity activity = StandInHost.launch();
        // With the permission granted, the check passes and starts no activity.
        assertTrue(AppHelpers.checkBluetoothPermission(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Revoking the permission makes the same check fail and open the permissions screen.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        assertFalse(AppHelpers.checkBluetoothPermission(activity));
        assertEquals(PermissionsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void connectionChangeShowsTheStatusSnackbar() {
        LandingActivity activity = StandInHost.launch();
        // Set directly on the view model; idling runs the observer that shows the snackbar.
        activity.getViewModel().connectionState.setValue(ConnectionState.CONNECTION_FAILED);
        StandInHost.idle();

        // The snackbar text is searched for in the whole coordinator tree rather than in a known
        // view.
        assertTrue(containsText(activity.binding.activityLandingCoordinator, activity.getString(R.string.landing_status_connection_failed)));
    }

    @Test
    public void upFromASettingsPageGoesBackToTheTabs() {
        LandingActivity activity = StandInHost.launch();
        nav(activity).navigate(R.id.action_landingHostFragment_to_legalFragment);
        StandInHost.idle();
        assertEquals(R.id.legalFragment, nav(activity).getCurrentDestination().getId());

        // Nested two levels deep, so back from terms should land on legal, not on the tabs.
        nav(activity).navigate(R.id.action_legalFragment_to_termsFragment);
        StandInHost.idle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        StandInHost.idle();
        assertEquals(R.id.legalFragment, nav(activity).getCurrentDestination().getId());
        // Simulates the toolbar's up button; from legal it goes straight back to the landing host.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        StandInHost.idle();
        assertEquals(R.id.landingHostFragment, nav(activity).getCurrentDestination().getId());
    }

    /**
     * Depth-first search that stops at the first match; contentEquals compares plain text with
     * styled CharSequence text, and a view that is neither a TextView nor a ViewGroup gives false.
     */
    static boolean containsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (containsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
