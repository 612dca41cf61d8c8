/*
 * Drives the hearing-calibration screens as a user would under Robolectric: the three onboarding
 * pages, the tone answers, and the save form with its name and age checks. It also covers what
 * happens when the app is left, the volume is changed or the headphones drop. StandInHost launches
 * the landing screen and connects the headphones; each test then builds HearingCalibrationActivity
 * through an ActivityController kept in a field. The main looper is paused, so nothing delayed
 * happens until idle advances its virtual clock, and each idle call is sized to a delay the
 * screens wait for. view, current and texts read the UI back, so the assertions work on text and
 * on the navigation destination.
 */
package app.calibration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.bluetooth.BluetoothConnectionManager;
import app.headphones.StandInHost;
import app.landing.LandingViewModel;

import com.freshnrebel.apps.personalsound.R;
import com.google.android.material.textfield.TextInputLayout;
import com.telvaza.app.features.calibration.CalibrationFragment;
import com.telvaza.app.features.calibration.HearingCalibrationActivity;
import com.telvaza.app.features.calibration.OnboardingFragmentHost;
import com.telvaza.app.features.calibration.SaveProfileFragment;
import com.telvaza.app.features.calibration.gender.GenderItem;
import com.telvaza.app.features.landing.LandingActivity;
import com.telvaza.aspen.Aspen;
import com.telvaza.aspen.CalibrationCapabilityStatus;
import com.telvaza.aspen.ProfileData;
import com.telvaza.aspen.ProfileGraph;

import app.util.Assertions;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HearingCalibrationTest {
    /** The stand-in plays 3 tones per frequency, 6 frequencies per ear. */
    private static final int TONES_PER_EAR = 18;

    /**
     * Set by each test. The helpers view and current read from it, so they throw if called before
     * a test builds the activity.
     */
    private ActivityController<HearingCalibrationActivity> controller;

    @After
    public void tearDown() {
        // Drops the headphone link after each test, so the shared connection manager starts
        // disconnected. Tests that never connected pass through unchanged.
        StandInHost.dropLinkIfConnected();
    }

    @Test
    public void onboardingTonesAndSaveStoreTheProfileOfTheAnswers() {
        LandingActivity landing = StandInHost.launch();
        StandInHost.connect();
        StandInHost.idle();
        // The landing screen's button for creating a profile starts calibration. The Intent it
        // fires is read from the shadow rather than launched.
        View create = landing.findViewById(R.id.telvaza_no_profiles_button);
        assertNotNull("personal-sound tab's calibration button", create);
        create.performClick();
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(HearingCalibrationActivity.class.getName(), next.getComponent().getClassName());
        // Building from the Intent the landing screen fired reproduces that launch, extras
        // included.
        controller = Robolectric.buildActivity(HearingCalibrationActivity.class, next).setup();

        passOnboarding();
        // Gives 36 answers: 18 heard for the left ear, then 18 not heard for the right. idle(600)
        // after each lets the next tone play and the buttons come back on before the next assert.
        for (int i = 0; i < 2 * TONES_PER_EAR; i++) {
            if (i == TONES_PER_EAR) {
                // Checked on the first right-ear answer, after 18 of 36 answers, so progress must
                // be half of 100.
                assertEquals(50, ((ProgressBar) view(R.id.progress_bar)).getProgress());
            }
            // Heard every tone of the left ear, none of the right.
            Button answer = (Button) view(i < TONES_PER_EAR ? R.id.tone_heard_button : R.id.tone_not_heard_button);
            // A disabled or unclickable button would ignore performClick silently, so both states
            // are asserted before clicking.
            assertTrue("answer " + i + " enabled", answer.isEnabled() && answer.isClickable());
            answer.performClick();
            idle(600);
        }
        // After the last answer the flow must land on the save page.
        assertTrue(current() instanceof SaveProfileFragment);

        ((TextView) view(R.id.profile_name_input)).setText("Anna");
        ((TextView) view(R.id.profile_age_input)).setText("34");
        selectGender("Female");
        // With name, age and gender filled, save must be enabled.
        Button save = (Button) view(R.id.save_button);
        assertTrue(save.isEnabled());
        save.performClick();
        idle(100);

        ProfileData saved = null;
        // Profiles are matched by name; if several carry it, the last one wins.
        for (ProfileData profile : Aspen.getManager().getProfileService().getProfiles()) {
            if (profile.getName().equals("Anna")) {
                saved = profile;
            }
        }
        assertNotNull(saved);
        ProfileGraph graph = saved.getProfileGraph();
        for (int i = 0; i < graph.getLeft().size(); i++) {
            // From 40 dB: heard steps down by 20, 10 and 5, not heard steps up.
            assertEquals(5f, graph.getLeft().get(i), 0.01f);
            // Each frequency takes three answers: left 40 − 20 − 10 − 5 = 5, right 40 + 20 + 10 +
            // 5 = 75, compared with a 0.01 tolerance for float rounding.
            assertEquals(75f, graph.getRight().get(i), 0.01f);
        }
        // Saving must close the calibration screen, and the new profile must appear in the landing
        // activity's LandingViewModel.
        assertTrue(controller.get().isFinishing());
        boolean listed = false;
        for (ProfileData profile : new ViewModelProvider(landing).get(LandingViewModel.class).profiles.getValue()) {
            listed |= profile.getName().equals("Anna");
        }
        assertTrue("in the profiles list", listed);
    }

    @Test
    public void saveRefusesAnEmptyName() {
        controller = Robolectric.buildActivity(HearingCalibrationActivity.class).setup();
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.calibration_nav_host);
        // Jumps straight to the save page, with no onboarding and no headphones, so the form is
        // checked on its own.
        host.getNavController().navigate(R.id.save_profile_fragment);
        idle(100);
        ((TextView) view(R.id.profile_age_input)).setText("34");
        selectGender("Male");
        int before = Aspen.getManager().getProfileService().getProfiles().size();

        // With the name left empty, save must show the name error, disable itself, store nothing
        // and keep the screen open.
        view(R.id.save_button).performClick();
        idle(100);

        TextInputLayout name = (TextInputLayout) view(R.id.profile_name_input_layout);
        assertEquals("Please enter a name", String.valueOf(name.getError()));
        assertFalse(view(R.id.save_button).isEnabled());
        // The profile count taken before the click must be unchanged.
        assertEquals(before, Aspen.getManager().getProfileService().getProfiles().size());
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void leavingMidTestStopsItAndShowsTheInterruptedDialog() {
        StandInHost.launch();
        StandInHost.connect();
        controller = Robolectric.buildActivity(HearingCalibrationActivity.class).setup();
        passOnboarding();
        // One answer puts the test partway through before the pause.
        view(R.id.tone_heard_button).performClick();
        idle(600);

        // Pausing the activity must set the calibration capability back to IDLE and leave the
        // interrupted dialog showing.
        controller.pause();
        idle(100);

        assertEquals(CalibrationCapabilityStatus.IDLE, BluetoothConnectionManager.getInstance().deviceService.getCalibrationCapability().getStatus());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Hearing test interrupted"));
    }

    @Test
    public void onboardingCancelGoesBackAPageOrLeavesAndStartWaitsForTheCall() {
        controller = Robolectric.buildActivity(HearingCalibrationActivity.class).setup();
        Button next = (Button) view(R.id.hearing_calibration_next_button);
        // Two clicks reach the third page, whose button would start the test.
        next.performClick();
        next.performClick();
        idle(100);
        AudioManager audio = controller.get().getSystemService(AudioManager.class);
        // With the audio mode set to in-call, Start must leave the flow on onboarding and disable
        // its button.
        audio.setMode(AudioManager.MODE_IN_CALL);
        next.performClick();
        idle(100);
        assertFalse(next.isEnabled());
        assertTrue(current() instanceof OnboardingFragmentHost);

        View cancel = view(R.id.cancel_button);
        // Two cancels walk back from page 3 to page 1, shown by the first page's label. A third
        // cancel on page 1 finishes the activity.
        cancel.performClick();
        cancel.performClick();
        idle(100);
        assertEquals("Next (1 of 3)", next.getText().toString());
        assertFalse(controller.get().isFinishing());
        cancel.performClick();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void volumeKeysShowTheHintAndTheExitDialogLeaves() {
        StandInHost.launch();
        StandInHost.connect();
        controller = Robolectric.buildActivity(HearingCalibrationActivity.class).setup();
        passOnboarding();

        // Calls the activity's onKeyDown directly with a volume-up event. The hint must then
        // appear among the texts in the calibration fragment's coordinator layout.
        controller.get().onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        idle(100);
        assertTrue(texts(((CalibrationFragment) current()).calibrationBinding.coordinatorLayout).contains("Please keep the volume as it is during the hearing test"));

        // Cancel during the test asks first: an Exit? alert whose positive button finishes the
        // activity.
        view(R.id.cancel_button).performClick();
        idle(100);
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(exit.getWindow().getDecorView()).contains("Exit?"));
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void peerDisconnectShowsReconnectingThenPausesAndOffersARestart() {
        StandInHost.launch();
        StandInHost.connect();
        controller = Robolectric.buildActivity(HearingCalibrationActivity.class).setup();
        passOnboarding();
        CalibrationViewModel viewModel = new ViewModelProvider(controller.get()).get(CalibrationViewModel.class);

        // Calls the headset listener directly as if the headphones dropped. The test must stay
        // RUNNING while the Reconnecting… dialog shows.
        viewModel.getHeadsetListener().interruptedPeerDisconnected();
        idle(100);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Reconnecting…"));
        assertEquals(CalibrationCapabilityStatus.RUNNING, viewModel.getCalibration().getStatus());

        // A second drop starts the wait again: the first one's timeout no longer runs.
        idle(6000);
        // The second drop comes at 6 s. At 11 s from the first drop the test is still RUNNING,
        // which a surviving first timeout would have ended, since the pause arrives within 10.5 s
        // of a drop.
        viewModel.getHeadsetListener().interruptedPeerDisconnected();
        idle(5000);
        assertEquals(CalibrationCapabilityStatus.RUNNING, viewModel.getCalibration().getStatus());

        idle(5500);
        // At 10.5 s after the second drop the wait has run out: calibration is PAUSED and the
        // Reconnected dialog is up. The timeout therefore lies between 5 and 10.5 s.
        assertEquals(CalibrationCapabilityStatus.PAUSED, viewModel.getCalibration().getStatus());
        Dialog reconnected = ShadowDialog.getLatestDialog();
        assertTrue(texts(reconnected.getWindow().getDecorView()).contains("Reconnected"));
        // The dialog's primary button resumes the test, back to RUNNING.
        reconnected.findViewById(R.id.dialog_primary_btn).performClick();
        idle(100);
        assertEquals(CalibrationCapabilityStatus.RUNNING, viewModel.getCalibration().getStatus());
    }

    @Test
    public void lostLinkEndsInCouldNotReconnect_whoseReconnectButtonBringsTheHeadphonesBack() {
        StandInHost.launch();
        StandInHost.connect();
        controller = Robolectric.buildActivity(HearingCalibrationActivity.class).setup();
        passOnboarding();
        BluetoothConnectionManager manager = BluetoothConnectionManager.getInstance();

        // Drops the live link, then waits, with 3000 as the limit, for the manager to report it
        // disconnected.
        StandInHost.dropLink();
        StandInHost.waitFor(() -> !manager.isConnected(), 3000);
        // Only the button may bring the headphones back: the automatic retries are stopped.
        manager.autoReconnectHelper.disable();
        idle(100);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Reconnecting…"));
        // With retries off, 10.5 s of virtual time runs out the reconnect wait, and the Could not
        // reconnect dialog replaces the earlier one.
        idle(10500);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(texts(failed.getWindow().getDecorView()).contains("Could not reconnect"));
        // The borderless button is the Reconnect action. With the helper disabled, only this click
        // can bring the link back.
        Button reconnect = failed.findViewById(R.id.dialog_borderless_btn);
        assertEquals("Reconnect", reconnect.getText().toString());
        reconnect.performClick();
        StandInHost.waitFor(manager::isConnected);
    }

    @Test
    public void theKeyboardsActionOnTheAgeFieldHidesTheKeyboard() {
        controller = Robolectric.buildActivity(HearingCalibrationActivity.class).setup();
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.calibration_nav_host);
        host.getNavController().navigate(R.id.save_profile_fragment);
        idle(100);
        TextView age = (TextView) view(R.id.profile_age_input);
        age.requestFocus();
        // Robolectric's activity reports only the focus a test sets.
        shadowOf(controller.get()).setCurrentFocus(age);
        InputMethodManager keyboard = controller.get().getSystemService(InputMethodManager.class);
        // Shows the keyboard on the age field, so that hiding it can be observed.
        keyboard.showSoftInput(age, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        // IME_ACTION_NEXT on the age field must hide the keyboard.
        age.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void ageMustBeAWholeNumberInRange() {
        controller = Robolectric.buildActivity(HearingCalibrationActivity.class).setup();
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.calibration_nav_host);
        host.getNavController().navigate(R.id.save_profile_fragment);
        idle(100);
        TextInputLayout age = (TextInputLayout) view(R.id.profile_age_input_layout);
        // Rejects a non-number, both values just outside 1 to 120, and a leading space, each with
        // the same error text.
        for (String text : new String[] {"abc", "0", "121", " 30"}) {
            ((TextView) view(R.id.profile_age_input)).setText(text);
            assertFalse(text, Assertions.validateAge(age));
            assertEquals("Please enter an age from 1 to 120", String.valueOf(age.getError()));
        }
        ((TextView) view(R.id.profile_age_input)).setText("120");
        // 120 passes and clears the error. With 0 and 121 rejected, the accepted range is 1 to 120
        // inclusive.
        assertTrue(Assertions.validateAge(age));
        assertEquals(null, age.getError());
    }

    /** Reads the three pages and starts the test as a user does. */
    private void passOnboarding() {
        // The label counts pages. It reads Start after the second click, and a third click starts
        // the test.
        Button next = (Button) view(R.id.hearing_calibration_next_button);
        assertEquals("Next (1 of 3)", next.getText().toString());
        next.performClick();
        idle(100);
        assertEquals("Next (2 of 3)", next.getText().toString());
        next.performClick();
        idle(100);
        assertEquals("Start", next.getText().toString());
        next.performClick();
        // The answer buttons come on 1.5 s after the start.
        idle(2000);
        // The calibration fragment must now be the nav host's current page.
        assertTrue(current() instanceof CalibrationFragment);
    }

    private void selectGender(String label) {
        // Selects the GenderItem whose toString equals label and skips other entries. The final
        // assert only checks that some GenderItem ends up selected.
        Spinner spinner = (Spinner) view(R.id.gender_spinner);
        for (int i = 0; i < spinner.getCount(); i++) {
            Object item = spinner.getItemAtPosition(i);
            if (item instanceof GenderItem && label.equals(item.toString())) {
                spinner.setSelection(i);
            }
        }
        idle(100);
        assertTrue(spinner.getSelectedItem() instanceof GenderItem);
    }

    private Fragment current() {
        // The page the nav host shows is its child manager's primary navigation fragment.
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.calibration_nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private View view(int id) {
        View view = controller.get().findViewById(id);
        // The assert message is the id's resource entry name, so a missing view is named in the
        // failure.
        assertNotNull(controller.get().getResources().getResourceEntryName(id), view);
        return view;
    }

    private static void idle(long millis) {
        // Advances the paused main looper's virtual clock by millis, running every task due in
        // that span; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Collects the text of every TextView under view, depth-first, one per line, whether shown or
     * hidden. Buttons are TextViews, so their labels are included and contains can find them.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
