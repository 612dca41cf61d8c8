/*
 * Robolectric tests for the More tab's settings list and the pages it opens. moreTabMenu selects
 * the More entry and returns its list. layout measures and lays that list out at a fixed size, so
 * rows get view holders, and clickRow and rowTitle read rows only after that layout. current
 * returns the nav destination fragment, so a test checks the result of a click or a navigate by
 * calling it after StandInHost.idle(). Pages are opened by clicking rows or by navigating actions
 * directly, and each test returns with navigateUp or back before opening the next one.
 */
package com.telvaza.app.features.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.card.CustomViewDialogFragment;
import app.headphones.StandInHost;
import app.settings.LicenseViewHolder;
import app.settings.SettingsFragment;
import app.settings.SettingsViewHolder;

import com.freshnrebel.apps.personalsound.R;
import com.telvaza.app.features.landing.settings.AboutTelvazaFragment;
import com.telvaza.app.features.landing.settings.LegalFragment;
import com.telvaza.app.features.permissions.PermissionsActivity;
import com.telvaza.app.features.scan.ScanningActivity;
import com.telvaza.aspen.Aspen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {

    @After
    public void tearDown() {
        StandInHost.dropLinkIfConnected();
    }

    static RecyclerView moreTabMenu(LandingActivity activity) {
        LandingHostFragment host = LandingActivityTest.host(activity);
        // The More entry is selected on every call, so the list is found again after navigating
        // back to the tabs.
        host.binding.bottomNavigation.setSelectedItemId(R.id.landing_menu_more);
        StandInHost.idle();
        return ((SettingsFragment) LandingActivityTest.page(host)).requireView().findViewById(R.id.landing_side_menu_list);
    }

    static void layout(RecyclerView list) {
        // A RecyclerView binds rows only during layout; 4000 px of height fits every row, so
        // findViewHolderForAdapterPosition returns a holder and not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /**
     * Clicks the row's inner container if it has one, otherwise the row itself, so lists with
     * different row layouts can share this helper.
     */
    static void clickRow(RecyclerView list, int position) {
        layout(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View clickable = row.findViewById(R.id.settings_menu_item_container);
        (clickable != null ? clickable : row).performClick();
        // The navigation or activity start caused by the click runs only after the looper idles.
        StandInHost.idle();
    }

    static String rowTitle(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.settings_item_title)).getText().toString();
    }

    /**
     * Same lookup as LandingActivityTest.host but without the cast, so it works on any
     * destination.
     */
    static Fragment current(LandingActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void moreTabListsTheEntries_andEachOpensItsPage() {
        LandingActivity activity = StandInHost.launch();
        RecyclerView menu = moreTabMenu(activity);
        layout(menu);
        List<String> titles = Arrays.asList(rowTitle(menu, 0), rowTitle(menu, 1), rowTitle(menu, 2), rowTitle(menu, 3), rowTitle(menu, 4), rowTitle(menu, 5));
        // The test fixes the order of the rows, and the row indexes used in the other tests depend
        // on it.
        assertEquals(Arrays.asList("Profiles", "Switch headphones", "User preferences", "About", "Legal", "Report a bug"), titles);

        // -1 skips row 1, which starts another activity instead of navigating; row 5 is outside
        // the array and is tested elsewhere.
        int[] pages = {R.id.profilesFragment, -1, R.id.userPreferencesFragment, R.id.aboutTelvazaFragment, R.id.legalFragment};
        for (int row = 0; row < pages.length; row++) {
            if (pages[row] < 0) {
                continue;
            }
            // Fetched again on every pass, after the previous navigateUp.
            clickRow(moreTabMenu(activity), row);
            assertEquals(pages[row], LandingActivityTest.nav(activity).getCurrentDestination().getId());
            // A non-null view shows the destination page was actually created, not just recorded
            // in the nav state.
            assertNotNull(current(activity).getView());
            LandingActivityTest.nav(activity).navigateUp();
            StandInHost.idle();
        }
    }

    @Test
    public void consentTurnedOffStaysOffWhenThePreferencesOpenAgain() {
        LandingActivity activity = StandInHost.launch();
        clickRow(moreTabMenu(activity), 2);
        CompoundButton consent = current(activity).requireView().findViewById(R.id.firebase_permissions_toggle_button);
        // Consent starts out on.
        assertTrue(consent.isChecked());
        consent.performClick();
        // Leaving and reopening the page rebuilds the toggle from stored state.
        LandingActivityTest.nav(activity).navigateUp();
        StandInHost.idle();

        clickRow(moreTabMenu(activity), 2);
        consent = current(activity).requireView().findViewById(R.id.firebase_permissions_toggle_button);
        // Still off, so the turned-off consent was persisted and not just held in the view.
        assertFalse(consent.isChecked());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void rowIconsTakeTheirDimensionOnADenseScreen() {
        // Run at xhdpi (density 2), where pixel sizes differ from dp values, so a mismatched
        // dimension resource would show.
        LandingActivity activity = StandInHost.launch();
        RecyclerView menu = moreTabMenu(activity);
        layout(menu);
        // Row 0 uses the right-icon size; row 5, the bug report row, uses the leave-icon size.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.settings_item_right_icon_size), rowIcon(menu, 0).getLayoutParams().height);
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.settings_item_leave_icon), rowIcon(menu, 5).getLayoutParams().height);
    }

    private static View rowIcon(RecyclerView list, int position) {
        // Works only for rows whose holder is a SettingsViewHolder.
        return ((SettingsViewHolder) list.findViewHolderForAdapterPosition(position)).rightIcon;
    }

    @Test
    public void profilesBackLeavesEditModeFirst_thenReturnsToTheMenu() {
        LandingActivity activity = StandInHost.launch();
        clickRow(moreTabMenu(activity), 0);
        assertEquals(R.id.profilesFragment, LandingActivityTest.nav(activity).getCurrentDestination().getId());
        // Set directly on the view model; the profiles page reacts to it.
        activity.getViewModel().editMode.setValue(true);

        // The first back only ends edit mode and stays on the page; the second back pops to the
        // tabs.
        activity.getOnBackPressedDispatcher().onBackPressed();
        StandInHost.idle();
        assertEquals(false, activity.getViewModel().editMode.getValue());
        assertEquals(R.id.profilesFragment, LandingActivityTest.nav(activity).getCurrentDestination().getId());
        activity.getOnBackPressedDispatcher().onBackPressed();
        StandInHost.idle();
        assertEquals(R.id.landingHostFragment, LandingActivityTest.nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void switchHeadphonesOpensScanOrPermissions_reportABugOpensTheForm() {
        LandingActivity activity = StandInHost.launch();
        RecyclerView menu = moreTabMenu(activity);
        // The list is reused, because starting an activity does not change the tab's view.
        clickRow(menu, 1);
        String started = shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
        // Either target is accepted, since which screen opens depends on the permission state.
        assertTrue(started.equals(ScanningActivity.class.getName()) || started.equals(PermissionsActivity.class.getName()));

        // The bug report row opens the form address from resources with ACTION_VIEW.
        clickRow(menu, 5);
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, form.getAction());
        assertEquals(activity.getString(R.string.bug_reporting_form_url), form.getDataString());
    }

    @Test
    public void aboutTenthTapTurnsTheVolumeLevelOn_websiteButtonOpensThePage() {
        LandingActivity activity = StandInHost.launch();
        LandingActivityTest.nav(activity).navigate(R.id.action_landingHostFragment_to_aboutTelvazaFragment);
        StandInHost.idle();
        AboutTelvazaFragment about = (AboutTelvazaFragment) current(activity);

        // Nine taps leave it inactive; the tenth turns it on and shows the toast.
        for (int tap = 1; tap < 10; tap++) {
            about.binding.versionText.performClick();
        }
        assertEquals(false, activity.getViewModel().active);
        about.binding.versionText.performClick();
        StandInHost.idle();
        assertTrue(activity.getViewModel().active);
        assertEquals("Volume Level Activated", ShadowToast.getTextOfLatestToast());

        about.binding.actionButton.performClick();
        // The website button opens the address from resources.
        assertEquals(activity.getString(R.string.about_telvaza_website), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void legalShowsTheSdkVersion_licencesListTheLibraries_aTapShowsTheLicence() {
        LandingActivity activity = StandInHost.launch();
        LandingActivityTest.nav(activity).navigate(R.id.action_landingHostFragment_to_legalFragment);
        StandInHost.idle();
        LegalFragment legal = (LegalFragment) current(activity);
        // The version text must contain the SDK version in square brackets.
        assertTrue(legal.binding.versionText.getText().toString().contains("[" + Aspen.getManager().getVersion() + "]"));
        int[] entries = {R.id.privacyFragment, R.id.termsFragment};
        // Rows 1 and 2 open privacy and terms; row 0, the licences, is checked after the loop
        // because it goes on to a dialog.
        for (int row = 1; row <= entries.length; row++) {
            clickRow(((LegalFragment) current(activity)).binding.legalList, row);
            assertEquals(entries[row - 1], LandingActivityTest.nav(activity).getCurrentDestination().getId());
            LandingActivityTest.nav(activity).navigateUp();
            StandInHost.idle();
        }
        // Read again after the loop, so the licence row is clicked in the list that is showing
        // now.
        legal = (LegalFragment) current(activity);

        clickRow(legal.binding.legalList, 0);
        assertEquals(R.id.licensesFragment, LandingActivityTest.nav(activity).getCurrentDestination().getId());
        RecyclerView libraries = current(activity).requireView().findViewById(R.id.licenses_list);
        // More than ten entries, so the list comes from the bundled library data and not from a
        // short fixed list.
        assertTrue(libraries.getAdapter().getItemCount() > 10);
        layout(libraries);
        assertTrue(LandingActivityTest.containsText(libraries, "AboutLibraries Core"));
        ((LicenseViewHolder) libraries.findViewHolderForAdapterPosition(0)).binding.containerLayout.performClick();
        // The licence dialog is shown as a fragment of the same manager as the licences page.
        StandInHost.idle();
        CustomViewDialogFragment dialog = null;
        // Scans every fragment in that manager; if several dialogs exist, the last one wins.
        for (Fragment f : current(activity).getParentFragmentManager().getFragments()) {
            if (f instanceof CustomViewDialogFragment) {
                dialog = (CustomViewDialogFragment) f;
            }
        }
        assertNotNull(dialog);
        assertTrue(dialog.dialogContent.message.contains("Apache License"));
    }

    @Test
    public void privacyTermsAndPreferencesPagesShowTheirText() {
        LandingActivity activity = StandInHost.launch();
        LandingActivityTest.nav(activity).navigate(R.id.action_landingHostFragment_to_legalFragment);
        // Two navigations before one idle; the nav graph accepts the second action from the legal
        // destination.
        LandingActivityTest.nav(activity).navigate(R.id.action_legalFragment_to_privacyFragment);
        StandInHost.idle();
        assertTrue(LandingActivityTest.containsText(current(activity).requireView(), activity.getString(R.string.privacy_text)));
        LandingActivityTest.nav(activity).navigateUp();
        LandingActivityTest.nav(activity).navigate(R.id.action_legalFragment_to_termsFragment);
        StandInHost.idle();
        assertTrue(LandingActivityTest.containsText(current(activity).requireView(), activity.getString(R.string.terms_text)));

        // Pops back to the landing host and keeps it, so the preferences action starts from there.
        LandingActivityTest.nav(activity).popBackStack(R.id.landingHostFragment, false);
        LandingActivityTest.nav(activity).navigate(R.id.action_landingHostFragment_to_userPreferencesFragment);
        StandInHost.idle();
        android.widget.CompoundButton consent = current(activity).requireView().findViewById(R.id.firebase_permissions_toggle_button);
        // The consent toggle starts on when the page opens without having been changed.
        assertTrue(consent.isChecked());
    }
}
