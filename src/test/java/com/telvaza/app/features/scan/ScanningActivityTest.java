/*
 * Robolectric tests of the Bluetooth scan screen. The first test walks a new user from
 * WelcomeActivity through PermissionsActivity to ScanningActivity and then to LandingActivity. It
 * reads each hand-off from the intent the previous activity started, and it polls with waitFor
 * wherever the result arrives off the main thread. The second test empties the bonded-device set
 * and forces the scan's timeout. It then checks the not-found message and what the retry, done and
 * cancel buttons do. Each test calls HostDevice.setUp before it builds any activity.
 */
package com.telvaza.app.features.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.bluetooth.BluetoothConnectionManager;
import app.tasks.TaskRunner;

import com.freshnrebel.apps.personalsound.R;
import com.telvaza.app.HostDevice;
import com.telvaza.app.features.landing.LandingActivity;
import com.telvaza.app.features.permissions.PermissionsActivity;
import com.telvaza.app.features.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/** Issue 5: from the welcome screen through the permission screen to the scan, a tap and landing. */
@RunWith(RobolectricTestRunner.class)
public class ScanningActivityTest {

    /**
     * Polls at most 400 times. Each turn runs what is queued on the paused main looper and then
     * sleeps 20 ms, so it gives up after roughly 8 s. The final check is an assertion, so a
     * condition that never holds fails the test instead of returning quietly.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void newUserGrantsPermissionScansTapsTheHeadphonesAndLands() throws Exception {
        HostDevice.setUp();
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        welcome.findViewById(R.id.welcome_button).performClick();
        Intent toPermissions = shadowOf(welcome).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), toPermissions.getComponent().getClassName());

        ActivityController<PermissionsActivity> permissions =
                Robolectric.buildActivity(PermissionsActivity.class, toPermissions).setup();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // The permissions are granted after setup, so only a later onResume can see them. Pausing
        // and resuming gives the activity that onResume without rebuilding it.
        permissions.pause().resume();
        // Advances the main looper's clock by 1.5 s, so that anything posted with a delay of up to
        // that long runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent toScan = shadowOf(permissions.get()).getNextStartedActivity();
        assertEquals(ScanningActivity.class.getName(), toScan.getComponent().getClassName());

        ScanningActivity scan = Robolectric.buildActivity(ScanningActivity.class, toScan).setup().get();
        // The device list fills asynchronously, so its count is polled instead of read once.
        waitFor(() -> scan.adapter.getItemCount() == 1);
        assertEquals("Stand-in headphones", scan.adapter.items.get(0).getName());
        View list = scan.binding.deviceList;
        // Under Robolectric the list has no size until it is measured and laid out, and without a
        // size it binds no view holders, so findViewHolderForAdapterPosition(0) would return null.
        // An exact 1000 by 1000 pass makes row 0 exist so it can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        scan.binding.deviceList.findViewHolderForAdapterPosition(0).itemView.performClick();

        waitFor(() -> BluetoothConnectionManager.getInstance().isConnected());
        // Landing opens 2 s after the connection.
        waitFor(scan::isFinishing);
        assertEquals(LandingActivity.class.getName(),
                shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNoSupportedHeadphonesPairedTheScanSaysNothingWasFound_andItsButtonsDoWhatTheySay() {
        HostDevice.setUp();
        // With no bonded devices the scan has nothing to list, which leads to the not-found state
        // checked below.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.emptySet());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        ScanningActivity scan = Robolectric.setupActivity(ScanningActivity.class);
        assertTrue(scan.getViewModel().scanning);

        // What the scan timeout posts once it runs out.
        new TaskRunner(14, scan.getViewModel()).run();
        // Runs what the task posted to the main thread, so the view shows the not-found state
        // before the assertions read it.
        ShadowLooper.idleMainLooper();

        assertEquals(scan.getString(R.string.scan_not_found_title), scan.binding.messageText.getText().toString());
        assertEquals(View.VISIBLE, scan.binding.retryButton.getVisibility());

        scan.binding.retryButton.performClick();
        assertEquals("android.settings.BLUETOOTH_SETTINGS", shadowOf(scan).getNextStartedActivity().getAction());
        // Done starts a new scan. Idling lets its posted updates reach the view before the
        // scanning flag and title are checked.
        scan.binding.doneButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(scan.getViewModel().scanning);
        assertEquals(scan.getString(R.string.scan_scanning_title), scan.binding.messageText.getText().toString());
        scan.binding.cancelButton.performClick();
        assertTrue(scan.isFinishing());
    }
}
