package app.equalizer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.headphones.StandInHost;
import app.landing.ConnectionState;
import app.landing.LandingViewModel;

import com.telvaza.app.AppReset;
import com.telvaza.app.features.calibration.HearingCalibrationActivity;
import com.telvaza.app.features.landing.LandingActivity;
import com.telvaza.aspen.Aspen;
import com.telvaza.aspen.StandInAccess;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EqualizerFragmentTest {

    @Rule
    public final AppReset reset = new AppReset();

    @After
    public void tearDown() {
        // Ends the link before AppReset drops the singletons, so the reader thread does not
        // outlive the test.
        StandInHost.dropLinkIfConnected();
    }

    @Test
    public void noHeadphones_showsStatusPanelWithBanner_andItsButtonOpensScanOrPermissions() {
        LandingActivity activity = StandInHost.launch();
        EqualizerFragment fragment = StandInHost.show(activity, new EqualizerFragment());
        EqualizerView view = fragment.view;

        // With no headphones, the status footer shows and the current-profile container is gone.
        assertEquals(View.VISIBLE, view.statusBinding.footerView.getVisibility());
        assertEquals(View.GONE, view.profileBinding.currentContainer.getVisibility());
        assertEquals("No headphones connected", view.statusBinding.titleText.getText().toString());

        // Setting CONNECTING directly on the shared view model, with no real link, is enough to
        // show the status text after one idle.
        new ViewModelProvider(activity).get(LandingViewModel.class).connectionState.setValue(ConnectionState.CONNECTING);
        StandInHost.idle();
        assertEquals(View.VISIBLE, view.connectionStatus.text.getVisibility());
        assertEquals("Connecting to your headphones…", view.connectionStatus.text.getText().toString());

        // The list of started activities is cleared first, so the check sees only what this click
        // starts. It asserts only that some activity starts, since either scan or permissions can
        // follow.
        shadowOf(activity).clearNextStartedActivities();
        view.buttonBinder.button.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void savedHeadphonesDisconnected_showsTheDisconnectedPanelWithTheirName() {
        LandingActivity activity = StandInHost.launch();
        EqualizerFragment fragment = StandInHost.show(activity, new EqualizerFragment());
        StandInHost.connect();
        StandInHost.dropLink();
        // Automatic reconnect is stopped so that the fragment stays in the disconnected state
        // while the test waits for it.
        app.bluetooth.BluetoothConnectionManager.getInstance().autoReconnectHelper.disable();
        EqualizerView view = fragment.view;

        StandInHost.waitFor(() -> "Headphones disconnected".equals(view.statusBinding.titleText.getText().toString()));
        assertEquals("Turn on your Stand-in headphones to set up your personal sound", view.statusBinding.subtitleText.getText().toString());
        assertEquals(View.VISIBLE, view.statusBinding.footerView.getVisibility());
    }

    @Test
    public void connectedWithoutProfiles_createButtonStartsCalibration() {
        LandingActivity activity = StandInHost.launch();
        EqualizerFragment fragment = StandInHost.show(activity, new EqualizerFragment());
        StandInHost.connect();
        // With no saved profiles, the no-profiles panel appears after connecting, and its button
        // must start HearingCalibrationActivity.
        StandInHost.waitFor(() -> fragment.view.noProfilesBinding.root.getVisibility() == View.VISIBLE);

        shadowOf(activity).clearNextStartedActivities();
        fragment.view.noProfilesBinding.button.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HearingCalibrationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void connectedWithNoCurrentProfile_activateButtonPutsTheFirstProfileOnTheHeadset() {
        // The profile is added before launch so that it is there when the app loads profiles. With
        // none current, the button reads "Activate" followed by its name.
        String id = StandInAccess.addProfile("Evening");
        LandingActivity activity = StandInHost.launch();
        EqualizerFragment fragment = StandInHost.show(activity, new EqualizerFragment());
        StandInHost.connect();
        EqualizerView view = fragment.view;
        StandInHost.waitFor(() -> view.noCurrentBinding.bodyText.getVisibility() == View.VISIBLE);
        assertEquals("Activate Evening", view.noCurrentBinding.primaryButton.getText().toString());

        view.noCurrentBinding.primaryButton.performClick();
        // Waits for both sides: the headset holds the profile's id, and the current-profile panel
        // is visible with the name.
        StandInHost.waitFor(() -> id.equals(StandInAccess.headsetProfileId()) && view.profileBinding.currentContainer.getVisibility() == View.VISIBLE);
        assertEquals("Evening", view.profileBinding.profileName.getText().toString());
    }

    @Test
    public void currentProfileSwitch_turnsProcessingOffAtTheHeadset() {
        StandInAccess.addProfile("Evening");
        LandingActivity activity = StandInHost.launch();
        EqualizerFragment fragment = StandInHost.show(activity, new EqualizerFragment());
        StandInHost.connect();
        // Activates the first saved profile through the view model. The wait then covers the time
        // until the toggle is both checked and enabled.
        new ViewModelProvider(activity).get(LandingViewModel.class).activateProfile(Aspen.getManager().getProfileService().getProfiles().get(0));
        EqualizerView view = fragment.view;
        StandInHost.waitFor(() -> view.profileBinding.personalSoundToggle.isChecked() && view.profileBinding.personalSoundToggle.isEnabled());

        // Clicking the checked toggle must turn processing off at the headset itself.
        view.profileBinding.personalSoundToggle.performClick();
        StandInHost.waitFor(() -> !StandInAccess.headsetProcessing());
    }
}
