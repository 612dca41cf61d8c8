/*
 * UI tests for HeadphonesFragment in LandingActivity, using the same StandInHost helpers as the
 * equaliser tests. The fragment has one binding per panel: no saved headphones, saved but
 * disconnected, and connected. Each test drives the link or the shared LandingViewModel, then
 * polls until the right panel or headset state shows. The switch tests use press, which holds the
 * pressed state around the click, and then read the mode or processing flag back from the headset
 * through StandInAccess. The volume test feeds events straight into the view model's serialScope
 * and waits for the fragment to empty the queue.
 */
package app.headphones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.landing.LandingViewModel;

import com.telvaza.app.AppReset;
import com.telvaza.app.features.landing.LandingActivity;
import com.telvaza.aspen.AncMode;
import com.telvaza.aspen.Aspen;
import com.telvaza.aspen.StandInAccess;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HeadphonesFragmentTest {

    @Rule
    public final AppReset reset = new AppReset();

    @After
    public void tearDown() {
        // Stops the link's reader thread before AppReset clears the singletons.
        StandInHost.dropLinkIfConnected();
    }

    @Test
    public void noSavedHeadphones_showsConnectScreen_whoseButtonOpensScanOrPermissions() {
        LandingActivity activity = StandInHost.launch();
        HeadphonesFragment fragment = StandInHost.show(activity, new HeadphonesFragment());

        // Without saved headphones, only the connect panel is visible.
        assertEquals(View.VISIBLE, fragment.bindingDisconnectedNoSavedHeadphones.disconnectedNoSavedHeadphonesContainer.getVisibility());
        assertEquals(View.GONE, fragment.bindingConnected.connectedContainer.getVisibility());
        shadowOf(activity).clearNextStartedActivities();
        fragment.bindingDisconnectedNoSavedHeadphones.connectHeadphonesButton.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void connected_showsBothBatteryLevelsAndTheAncSwitches() {
        LandingActivity activity = StandInHost.launch();
        HeadphonesFragment fragment = StandInHost.show(activity, new HeadphonesFragment());
        StandInHost.connect();

        assertEquals(View.VISIBLE, fragment.bindingConnected.connectedContainer.getVisibility());
        assertNotNull(fragment.bindingConnected.connectedImage.getDrawable());
        // The expected text comes from the headset's own levels, so a reading of 80 must appear as
        // "80%".
        int[] levels = StandInAccess.headsetBatteryLevels();
        // The battery text fills in only after the headset answers, so the test waits before
        // comparing.
        StandInHost.waitFor(() -> fragment.bindingConnected.batteryText1.getText().length() > 0);
        assertEquals(levels[0] + "%", fragment.bindingConnected.batteryText1.getText().toString());
        assertEquals(View.VISIBLE, fragment.bindingConnected.battery2Group.getVisibility());
        assertEquals(levels[1] + "%", fragment.bindingConnected.batteryText2.getText().toString());
        assertEquals(View.VISIBLE, fragment.bindingConnected.ancGroup.getVisibility());
        assertEquals(View.VISIBLE, fragment.bindingConnected.transparencyGroup.getVisibility());
    }

    @Test
    public void disconnected_showsReconnectScreen_whoseButtonConnects() {
        LandingActivity activity = StandInHost.launch();
        HeadphonesFragment fragment = StandInHost.show(activity, new HeadphonesFragment());
        StandInHost.connect();
        StandInHost.dropLink();
        // Waits for the saved-headphones panel before stopping retries. From here only the button
        // can reconnect.
        StandInHost.waitFor(() -> fragment.bindingDisconnectedHasSavedHeadphones.bodyText.getVisibility() == View.VISIBLE);
        // Only the button may bring the headphones back: the automatic retries are stopped.
        app.bluetooth.BluetoothConnectionManager.getInstance().autoReconnectHelper.disable();

        assertTrue(fragment.bindingDisconnectedHasSavedHeadphones.headerText.getText().toString().contains("Stand-in headphones"));
        // With retries off, the connected container coming back proves that the button made the
        // connection.
        fragment.bindingDisconnectedHasSavedHeadphones.primaryButton.performClick();
        StandInHost.waitFor(() -> fragment.bindingConnected.connectedContainer.getVisibility() == View.VISIBLE);
    }

    @Test
    public void ancSwitches_sendTheModeAndFollowTheHeadsetsAnswer() {
        LandingActivity activity = StandInHost.launch();
        HeadphonesFragment fragment = StandInHost.show(activity, new HeadphonesFragment());
        StandInHost.connect();

        press(fragment.bindingConnected.ancToggle);
        // The headset's answer comes well before the 10 s reset timer.
        StandInHost.waitFor(() -> StandInAccess.headsetAncMode() == AncMode.ON && fragment.bindingConnected.ancToggle.isChecked(), 3000);
        // Turning ANC on leaves the transparency switch off.
        assertFalse(fragment.bindingConnected.transparencyToggle.isChecked());

        press(fragment.bindingConnected.transparencyToggle);
        // Picking transparency replaces ANC: the headset changes mode and the ANC switch unchecks.
        // The ANC switch stays enabled so it can be picked again.
        StandInHost.waitFor(() -> StandInAccess.headsetAncMode() == AncMode.TRANSPARENCY && !fragment.bindingConnected.ancToggle.isChecked(), 3000);
        assertTrue(fragment.bindingConnected.transparencyToggle.isChecked());
        assertTrue(fragment.bindingConnected.ancToggle.isEnabled());
    }

    @Test
    public void ancSwitch_withNoAnswer_goesBackToTheHeadsetsMode() {
        LandingActivity activity = StandInHost.launch();
        HeadphonesFragment fragment = StandInHost.show(activity, new HeadphonesFragment());
        StandInHost.connect();

        // A change the headset never confirmed: the timer task puts the switches back.
        fragment.bindingConnected.ancToggle.setChecked(true);
        // Runs the timer task at once instead of waiting for it, then idles so that its UI work
        // lands.
        new DelayedTask(0, fragment).run();
        StandInHost.idle();

        // The headset never got the change, so it is still OFF and the switch follows it back.
        assertEquals(AncMode.OFF, StandInAccess.headsetAncMode());
        assertFalse(fragment.bindingConnected.ancToggle.isChecked());
    }

    @Test
    public void profileSwitch_turnsProcessingOffAndOnAtTheHeadset() {
        StandInAccess.addProfile("Morning");
        LandingActivity activity = StandInHost.launch();
        HeadphonesFragment fragment = StandInHost.show(activity, new HeadphonesFragment());
        StandInHost.connect();
        LandingViewModel viewModel = new ViewModelProvider(activity).get(LandingViewModel.class);
        viewModel.activateProfile(Aspen.getManager().getProfileService().getProfiles().get(0));
        // Waits until the headset runs processing and the toggle is enabled, since a press before
        // that is not checked.
        StandInHost.waitFor(() -> StandInAccess.headsetProcessing() && fragment.bindingConnected.personalSoundToggle.isEnabled());

        // Two presses: the first turns processing off and the second turns it back on, each
        // confirmed at the headset.
        press(fragment.bindingConnected.personalSoundToggle);
        StandInHost.waitFor(() -> !StandInAccess.headsetProcessing());
        press(fragment.bindingConnected.personalSoundToggle);
        StandInHost.waitFor(StandInAccess::headsetProcessing);
    }

    @Test
    public void volumeEvents_areShownAndTakenOffTheQueue() {
        LandingActivity activity = StandInHost.launch();
        HeadphonesFragment fragment = StandInHost.show(activity, new HeadphonesFragment());
        LandingViewModel viewModel = new ViewModelProvider(activity).get(LandingViewModel.class);

        // Queues two events: an update, then a level of 7. The fragment takes them off the list,
        // so the wait ends when the list is empty.
        viewModel.serialScope.setValue(new HeadphonesEventState(Arrays.asList(new VolumeUpdateEvent(), new VolumeLevelEvent(7))));
        StandInHost.waitFor(() -> ((HeadphonesEventState) viewModel.serialScope.getValue()).events.isEmpty());

        assertEquals(View.VISIBLE, fragment.bindingConnected.volumeLevel.getVisibility());
        // A level of 7 is shown as "Volume level: 7".
        assertEquals("Volume level: 7", fragment.bindingConnected.volumeLevel.getText().toString());
    }

    /**
     * Sets the pressed state for the click, then clears it again so the button is left as it was
     * before.
     */
    private static void press(android.widget.CompoundButton button) {
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
    }
}
