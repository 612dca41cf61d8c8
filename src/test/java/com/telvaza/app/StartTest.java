/*
 * Tests the Application's start-up work (connection manager, battery handler, EQ storage
 * directory, moving the old profiles file) and the first screens' routing. The splash screen goes
 * to welcome or landing depending on whether a saved device file exists, and the welcome button
 * goes to permissions with the scan screen as target. Splash delays are checked by advancing the
 * main looper by set amounts.
 */
package com.telvaza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.freshnrebel.apps.personalsound.R;
import com.telvaza.app.features.eq.EQLocalStorage;
import com.telvaza.app.features.landing.LandingActivity;
import com.telvaza.app.features.permissions.PermissionsActivity;
import com.telvaza.app.features.scan.ScanningActivity;
import com.telvaza.app.features.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.time.Duration;

import app.battery.BatteryStatusHandler;
import app.bluetooth.BluetoothConnectionManager;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @org.junit.Rule
    public final AppReset reset = new AppReset();

    @Test
    public void applicationSetsUpTheConnectionBatteryAndStorage() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Robolectric has already created the manifest's Application class, so its onCreate ran
        // before this test body.
        assertTrue(app instanceof Application);
        assertTrue(BluetoothConnectionManager.getInstance().initialized);
        assertNotNull(BluetoothConnectionManager.getInstance().autoReconnectHelper);
        // The poll interval comes straight from the integer resource.
        assertEquals(app.getResources().getInteger(R.integer.battery_status_poll_interval),
                BatteryStatusHandler.instance.pollInterval);
        assertEquals(app.getFilesDir().toString(), EQLocalStorage.storageDir);
    }

    @Test
    public void applicationMovesTheOldProfilesFileWhereTheSdkKeepsIt() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        // The old location is a hidden .ht_profiles folder inside the app's files directory.
        File old = new File(app.getFilesDir(), ".ht_profiles/telvaza_ps_profiles.json");
        old.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(old)) {
            out.write("{\"profiles\":[]}");
        }
        // The next start of the process.
        BluetoothConnectionManager.instance = null;
        app.onCreate();

        // The file is moved rather than copied: the old path is gone and the contents arrive
        // unchanged under ASPEN_CONFIG_DIRECTORY.
        assertFalse(old.exists());
        File moved = new File(System.getProperty("ASPEN_CONFIG_DIRECTORY"), "telvaza_ps_profiles.json");
        assertEquals("{\"profiles\":[]}", new String(Files.readAllBytes(moved.toPath())));
    }

    @Test
    public void splashWithNothingSavedGoesToWelcomeAfterItsDelay() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_logo_brand).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_text).getVisibility());
        // At 1000 ms nothing has started yet. After 600 ms more (1600 in total) the welcome screen
        // has been requested, so the splash delay lies between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashWithASavedDeviceGoesToLanding() throws Exception {
        // A saved-device file makes the splash go to landing instead of welcome after the same
        // 1600 ms.
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "prevDevice.txt");
        try (FileWriter out = new FileWriter(saved)) {
            out.write("{\"identifier\":\"00:11:22:33:44:55\",\"name\":\"Headphones\","
                    + "\"bredrServiceUuid\":\"00001101-0000-1000-8000-00805f9b34fb\"}");
        }
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void welcomeButtonAsksForPermissionsBeforeTheScan() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        activity.findViewById(R.id.welcome_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), next.getComponent().getClassName());
        // The target class travels as a Serializable extra under the same key that
        // AppHelpersTest's permissionScreen uses.
        assertEquals(ScanningActivity.class, next.getSerializableExtra("arg_permission_target_activity"));
    }
}
