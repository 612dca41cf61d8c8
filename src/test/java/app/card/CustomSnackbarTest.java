/*
 * Shows the app's snackbar in a bare CoordinatorLayout and checks that a touch ending in
 * ACTION_CANCEL does not keep it on screen. The snackbar must still be there after 2.9 s of
 * virtual time and gone 0.2 s later.
 */
package app.card;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.graphics.AppHelpers;

import com.freshnrebel.apps.personalsound.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import ui.SnackBarConfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's snackbar: shown in its parent, gone after its time even when a touch on it was
 * cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomSnackbarTest {

    /**
     * Wraps the application in the app theme, for the views the snackbar inflates.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_PersonalSound);

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, at (10, 10) with no meta state; the event is
        // recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, 10f, 10f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aCancelledTouchStillLetsTheSnackbarTimeOut() {
        CoordinatorLayout parent = new CoordinatorLayout(context);
        CustomSnackbar snackbar = AppHelpers.makeSnackbar(parent, new SnackBarConfig("Profile saved", null));
        CustomSnackbar.show(snackbar);
        assertEquals(1, parent.getChildCount());

        touch(snackbar.layoutView, MotionEvent.ACTION_DOWN);
        // A cancel instead of an up ends the touch without a release, and the timeout must still
        // run afterwards.
        touch(snackbar.layoutView, MotionEvent.ACTION_CANCEL);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(1, parent.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Removal falls between 2.9 and 3.1 s after showing.
        assertEquals(0, parent.getChildCount());
    }
}
