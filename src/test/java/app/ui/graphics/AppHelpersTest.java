/*
 * Tests three static helpers in AppHelpers: navigateAfterDelay on an activity carrying a
 * permission target, collectInLifecycle driven by a hand-set lifecycle and a MutableStateFlow of
 * HeadphonesEventState, and makeSnackbar on a bare CoordinatorLayout. The main looper is advanced
 * by hand with idle and idleFor, so posted delays run exactly when the test says.
 */
package app.ui.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import org.robolectric.RuntimeEnvironment;

import app.card.CustomSnackbar;
import app.headphones.HeadphonesEvent;
import app.headphones.HeadphonesEventState;

import com.freshnrebel.apps.personalsound.R;
import com.telvaza.app.features.landing.LandingActivity;
import com.telvaza.app.features.scan.ScanningActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import com.telvaza.app.AppReset;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.SnackBarConfig;

@RunWith(RobolectricTestRunner.class)
public class AppHelpersTest {
    @Rule
    public final AppReset reset = new AppReset();


    /**
     * A minimal LifecycleOwner whose state the test moves directly. createUnsafe skips the
     * registry's main-thread check.
     */
    static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    /**
     * The target class goes in as a Serializable extra under arg_permission_target_activity. setup
     * runs create, start and resume.
     */
    private static Activity permissionScreen(Class<?> target) {
        Intent intent = new Intent().putExtra("arg_permission_target_activity", target);
        return Robolectric.buildActivity(Activity.class, intent).setup().get();
    }

    @Test
    public void permissionRouterStartsTheTargetAfterTheDelay_landingOnceSatisfied() {
        Activity activity = permissionScreen(ScanningActivity.class);
        AppHelpers.navigateAfterDelay(activity, 1500, false);
        // Nothing starts before the 1500 ms delay has passed.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Advancing the looper by the full 1500 ms runs the posted navigation, which starts the
        // target and finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(ScanningActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        Activity satisfied = permissionScreen(ScanningActivity.class);
        // With true, the target extra is ignored and the landing activity is started instead. Even
        // a zero delay is posted, hence the idle.
        AppHelpers.navigateAfterDelay(satisfied, 0, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LandingActivity.class.getName(), shadowOf(satisfied).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lifecycleCollectorHandsOnTheFirstQueuedEvent_onlyWhileStarted() {
        // Two distinct anonymous instances, so the received list can tell them apart by identity.
        HeadphonesEvent first = new HeadphonesEvent() { };
        HeadphonesEvent second = new HeadphonesEvent() { };
        // The state queues first before second.
        MutableStateFlow flow = StateFlowKt.MutableStateFlow(new HeadphonesEventState(Arrays.asList(first, second)));
        List<Object> received = new ArrayList<>();
        Owner owner = new Owner();
        // CREATED is below STARTED, so the collector must not deliver yet.
        owner.registry.setCurrentState(Lifecycle.State.CREATED);

        // The callback is a Kotlin function type seen from Java, so it has to return
        // Unit.INSTANCE.
        AppHelpers.collectInLifecycle(owner, Collections.singletonList(flow), value -> {
            received.add(value);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(received.isEmpty());

        owner.registry.setCurrentState(Lifecycle.State.STARTED);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the head of the queue is handed on, even though two events are queued.
        assertEquals(Collections.singletonList(first), received);

        // An empty state delivers nothing more, so the list still holds only first.
        flow.setValue(new HeadphonesEventState());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(first), received);
    }

    @Test
    public void snackbarShowsTheMessageAtTheTopOfTheCoordinator_iconOnlyWhenGiven() {
        Context context = RuntimeEnvironment.getApplication();
        // The theme is set on the context before any snackbar view is built from it.
        context.setTheme(R.style.Theme_PersonalSound);
        CoordinatorLayout coordinator = new CoordinatorLayout(context);

        CustomSnackbar plain = AppHelpers.makeSnackbar(coordinator, new SnackBarConfig("Headphones connected", null));
        assertEquals("Headphones connected", ((TextView) plain.layoutView.findViewById(R.id.snackbar_text)).getText().toString());
        // The snackbar is placed at the top of the coordinator through its layout gravity.
        assertEquals(Gravity.TOP, ((CoordinatorLayout.LayoutParams) plain.layoutView.getLayoutParams()).gravity);
        // A null icon in the config leaves the icon view GONE.
        assertEquals(View.GONE, plain.layoutView.findViewById(R.id.snackbar_icon).getVisibility());

        CustomSnackbar withIcon = AppHelpers.makeSnackbar(coordinator, new SnackBarConfig("Saved", R.drawable.ic_check));
        assertEquals(View.VISIBLE, withIcon.layoutView.findViewById(R.id.snackbar_icon).getVisibility());
    }
}
