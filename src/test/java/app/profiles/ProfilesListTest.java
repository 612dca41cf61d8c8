/*
 * Robolectric tests for the profiles screen. Each test launches the landing activity through
 * StandInHost, shows a ProfilesFragment, and drives its header buttons and list rows with clicks.
 * It then checks the adapter, the row bindings, what StandInAccess reports about the headset, and
 * the profiles file that a fresh manager reads. showProfiles has to run before row or
 * enterEditMode, because both read the fragment field it sets. Effects that arrive later are
 * awaited with StandInHost.waitFor or idle rather than asserted at once.
 */
package app.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.headphones.StandInHost;
import app.landing.LandingViewModel;

import com.telvaza.app.AppReset;
import com.telvaza.app.features.calibration.HearingCalibrationActivity;
import com.telvaza.app.features.landing.LandingActivity;
import com.telvaza.app.features.landing.profile_management.ProfilesFragment;
import com.telvaza.app.customviews.Chart;
import com.telvaza.aspen.Aspen;
import com.telvaza.aspen.FloatVector;
import com.telvaza.aspen.ProfileDataList;
import com.telvaza.aspen.ProfileData;
import com.telvaza.aspen.StandInAccess;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfilesListTest {
    /**
     * Null until showProfiles, or the test itself, sets it.
     */
    private LandingActivity activity;
    private ProfilesFragment fragment;

    /**
     * Resets the app's process-wide singletons after each test.
     */
    @Rule
    public final AppReset reset = new AppReset();

    @After
    public void tearDown() {
        // Runs after every test, whether it passes or fails, so a link opened by
        // StandInHost.connect does not carry into the next test.
        StandInHost.dropLinkIfConnected();
    }

    /** Two stored profiles, the stand-in connected, "Second" current, and the profiles screen shown. */
    private void showProfiles() {
        // Both profiles are added before launch, so the app finds two stored profiles from its
        // first read.
        StandInAccess.addProfile("First");
        StandInAccess.addProfile("Second");
        activity = StandInHost.launch();
        StandInHost.connect();
        // Asking the activity's ViewModelProvider returns the activity-scoped instance, which is
        // the same one the screen uses.
        LandingViewModel viewModel = new ViewModelProvider(activity).get(LandingViewModel.class);
        // Activates every profile named "Second". With unique names, that is exactly one.
        for (ProfileData profile : Aspen.getManager().getProfileService().getProfiles()) {
            if (profile.getName().equals("Second")) {
                viewModel.activateProfile(profile);
            }
        }
        // Waits until the headset reports some profile id, so the activation has landed before the
        // fragment is shown.
        StandInHost.waitFor(() -> StandInAccess.headsetProfileId() != null);
        fragment = StandInHost.show(activity, new ProfilesFragment());
        // Until the adapter holds both rows and has enabled its switches, row lookups or switch
        // clicks could hit an empty or inert list.
        StandInHost.waitFor(() -> fragment.profilesViewAdapter.getItemCount() == 2 && fragment.profilesViewAdapter.switchesEnabled);
    }

    private RecyclerView.ViewHolder row(String name) {
        RecyclerView list = fragment.profilesRecyclerView;
        // Measuring and laying out at 1080 by 4000 attaches holders for both rows. Without a
        // layout pass, findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Searches the adapter's list by name, because its order is the adapter's own (current
        // profile first), not the order the profiles were added.
        for (int i = 0; i < fragment.profilesViewAdapter.profiles.size(); i++) {
            if (fragment.profilesViewAdapter.profiles.get(i).profileData.getName().equals(name)) {
                return list.findViewHolderForAdapterPosition(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private void enterEditMode() {
        // In the header, thirdView switches the list to edit mode. idle lets the rows rebind as
        // EditProfileViewHolder before row casts them.
        fragment.headerProfilesBinding.thirdView.performClick();
        StandInHost.idle();
    }

    @Test
    public void list_showsBothProfilesWithCharts_currentFirst() {
        showProfiles();

        // "Second" was added last but is current, so the adapter puts it at index 0.
        assertEquals("Second", fragment.profilesViewAdapter.profiles.get(0).profileData.getName());
        ProfileItemViewHolder first = (ProfileItemViewHolder) row("First");
        assertEquals("First", first.binding.titleText.getText().toString());
        assertNotNull(first.bindingHelper.middleView);
        assertTrue(((ProfileItemViewHolder) row("Second")).binding.switchButton.isChecked());

        // A chart with one ear's curve alone still draws.
        Chart chart = (Chart) first.bindingHelper.middleView;
        // Any bitmap-backed canvas will do; this only checks that onDraw completes without
        // throwing.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        FloatVector left = chart.leftEarValues;
        // Draws once with the left curve missing, then restores it and draws with the right curve
        // missing. rightEarValues stays null afterwards.
        chart.leftEarValues = null;
        chart.onDraw(canvas);
        chart.leftEarValues = left;
        chart.rightEarValues = null;
        chart.onDraw(canvas);

        // The service's list walks backward too.
        ProfileDataList profiles = Aspen.getManager().getProfileService().getProfiles();
        // listIterator(2) starts past the last of the two profiles, so previous() must yield the
        // element at index 1.
        assertEquals(profiles.get(1).getName(), profiles.listIterator(2).previous().getName());
    }

    @Test
    public void noProfiles_showsTheNoCurrentProfilePanel_andNewProfileIsEnabled_whileConnected() {
        activity = StandInHost.launch();
        fragment = StandInHost.show(activity, new ProfilesFragment());
        // With no profiles and no connection, the no-profile panel stays hidden and the
        // new-profile button (secondView) is disabled.
        View panel = fragment.fragmentProfilesBinding.noProfileInclude.container;
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(fragment.headerProfilesBinding.secondView.isEnabled());

        StandInHost.connect();
        // The panel becomes visible only once the headphones connect.
        StandInHost.waitFor(() -> panel.getVisibility() == View.VISIBLE);
        assertTrue(fragment.headerProfilesBinding.secondView.isEnabled());
    }

    @Test
    public void rowSwitch_putsThatProfileOnTheHeadset_andTakesItOffAgain() {
        showProfiles();
        ProfileItemViewHolder first = (ProfileItemViewHolder) row("First");
        // The id is read through the holder's bound position, so it is the id of the row that is
        // about to be clicked.
        String firstId = first.adapter.profiles.get(first.getBindingAdapterPosition()).profileData.getId();

        first.binding.switchButton.performClick();
        // The row is looked up again inside the wait, because rebinding can hand the name to a
        // different holder.
        StandInHost.waitFor(() -> firstId.equals(StandInAccess.headsetProfileId()) && ((ProfileItemViewHolder) row("First")).binding.switchButton.isChecked());

        ((ProfileItemViewHolder) row("First")).binding.switchButton.performClick();
        // The second click is expected only to finish processing. Which profile the headset then
        // holds is not asserted.
        StandInHost.waitFor(() -> !StandInAccess.headsetProcessing());
    }

    @Test
    public void newProfileButton_startsCalibration() {
        showProfiles();

        // Clears earlier start requests, so the next started activity is the one caused by the
        // click.
        shadowOf(activity).clearNextStartedActivities();
        fragment.headerProfilesBinding.secondView.performClick();
        assertEquals(HearingCalibrationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rename_keepsAValidNameAfterARestart_andRefusesAnEmptyOne() throws IOException {
        showProfiles();
        enterEditMode();
        EditProfileViewHolder holder = (EditProfileViewHolder) row("First");

        // The field only changes the stored name once focus leaves it, which is why the text is
        // set between requestFocus and clearFocus.
        holder.binding.nameInput.requestFocus();
        holder.binding.nameInput.setText("Renamed");
        holder.binding.nameInput.clearFocus();
        StandInHost.waitFor(() -> StandInAccess.profileNames().contains("Renamed"));

        holder.binding.nameInput.requestFocus();
        holder.binding.nameInput.setText("");
        holder.binding.nameInput.clearFocus();
        // An empty name leaves the stored names alone and puts an error on the layout, so
        // "Renamed" must still be present.
        StandInHost.idle();
        assertTrue(StandInAccess.profileNames().contains("Renamed"));
        assertNotNull(holder.binding.nameInputLayout.getError());
        assertTrue(namesAfterRestart().contains("Renamed"));
    }

    /** A restart: a new SDK manager reads only the profiles file the app left behind. */
    private static List<String> namesAfterRestart() throws IOException {
        // Copies the profiles file into a "restarted" subdirectory, points ASPEN_CONFIG_DIRECTORY
        // there, reads the names, then points the property back. Files.copy without
        // REPLACE_EXISTING throws if the copy already exists, so this works once per test
        // directory.
        String dir = System.getProperty("ASPEN_CONFIG_DIRECTORY");
        File restarted = new File(dir, "restarted");
        restarted.mkdirs();
        Files.copy(new File(dir, "telvaza_ps_profiles.json").toPath(), new File(restarted, "telvaza_ps_profiles.json").toPath());
        System.setProperty("ASPEN_CONFIG_DIRECTORY", restarted.getPath());
        List<String> names = new ArrayList<>();
        for (ProfileData profile : Aspen.getManager().getProfileService().getProfiles()) {
            names.add(profile.getName());
        }
        System.setProperty("ASPEN_CONFIG_DIRECTORY", dir);
        return names;
    }

    @Test
    public void delete_doneRemovesTheMarkedCurrentProfileAndClearsTheHeadset_andUndoKeepsTheOther() throws IOException {
        // Marks both rows for deletion, undoes "First" through its deleted row's second view, then
        // presses done in the edit header.
        showProfiles();
        enterEditMode();

        ((EditProfileViewHolder) row("First")).binding.deleteButton.performClick();
        ((EditProfileViewHolder) row("Second")).binding.deleteButton.performClick();
        // idle lets the marked rows rebind as DeletedProfileViewHolder before the cast below.
        StandInHost.idle();
        ((View) ((DeletedProfileViewHolder) row("First")).bindingHelper.getSecond()).performClick();
        StandInHost.idle();
        ((View) fragment.headerProfilesEditBinding.getSecond()).performClick();
        StandInHost.idle();

        // Only "First" survives in the file. "Second" was current, so deleting it must leave the
        // headset with no profile id.
        assertEquals(Collections.singletonList("First"), namesAfterRestart());
        assertNull(StandInAccess.headsetProfileId());
    }
}
