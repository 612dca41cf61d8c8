/*
 * Runs TaskRunnable directly on the test thread for three of its case numbers, each built with a
 * receiver, the number and an argument. Case 8 with a CalibrationViewModel and a KeyAction appends
 * to pressedNoFlow. Case 13 with a Ref holding an activity class starts that class and finishes
 * the host activity, and with an empty Ref it only finishes. Case 12 with a LandingViewModel and a
 * headset profile event sets processingEnabled and the current profile.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.calibration.CalibrationViewModel;
import app.events.ExistingRemoteProfileEvent;
import app.events.NoRemoteProfileEvent;
import app.headphones.StandInHost;
import app.landing.LandingViewModel;

import com.telvaza.app.features.landing.LandingActivity;
import com.telvaza.aspen.StandInAccess;

import java.util.Arrays;

import kotlin.jvm.internal.Ref;
import com.telvaza.app.features.calibration.KeyAction;

import com.telvaza.app.AppReset;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    @Rule
    public final AppReset reset = new AppReset();


    @Test
    public void volumeKeyHintIsQueuedOnPressedNoFlow_eachPressAppends() {
        CalibrationViewModel viewModel = new CalibrationViewModel(RuntimeEnvironment.getApplication());

        // As HearingCalibrationActivity posts it on a volume key.
        new TaskRunnable(viewModel, 8, KeyAction.DEFAULT).run();
        new TaskRunnable(viewModel, 8, KeyAction.DEFAULT).run();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(KeyAction.DEFAULT, KeyAction.DEFAULT), viewModel.pressedNoFlow.getValue().events);
        // Nothing goes to pressedYesFlow, whose list stays empty.
        assertTrue(viewModel.pressedYesFlow.getValue().events.isEmpty());
    }

    @Test
    public void routeTaskStartsTheTargetAndFinishes_withoutTargetItOnlyFinishes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Ref.ObjectRef is Kotlin's mutable holder. Its element is the class to start.
        Ref.ObjectRef target = new Ref.ObjectRef();
        target.element = LandingActivity.class;

        new TaskRunnable(target, 13, activity).run();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // A Ref with no element starts nothing, but the activity still finishes.
        new TaskRunnable(new Ref.ObjectRef(), 13, other).run();
        assertNull(shadowOf(other).getNextStartedActivity());
        assertTrue(other.isFinishing());
    }

    @Test
    public void headsetProfileEventsDriveProcessingAndTheCurrentProfile() {
        String id = StandInAccess.addProfile("Mine");
        LandingViewModel viewModel = StandInHost.launch().getViewModel();

        // An existing-profile event carrying "true" and the id turns processing on, and after a
        // refresh that profile is current.
        new TaskRunnable(viewModel, 12, new ExistingRemoteProfileEvent("true", id)).run();
        viewModel.refreshProfiles();
        assertEquals(Boolean.TRUE, viewModel.processingEnabled.getValue());
        assertEquals(id, viewModel.state.currentProfile.getId());

        // The no-profile event turns processing off and clears the current profile.
        new TaskRunnable(viewModel, 12, NoRemoteProfileEvent.instance).run();
        viewModel.refreshProfiles();
        assertEquals(Boolean.FALSE, viewModel.processingEnabled.getValue());
        assertNull(viewModel.state.currentProfile);
    }
}
