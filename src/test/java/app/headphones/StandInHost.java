package app.headphones;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.bluetooth.BluetoothConnectionManager;
import app.bluetooth.SavedAudioDevice;

import com.telvaza.app.features.landing.LandingActivity;
import com.telvaza.app.HostDevice;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Test host: the landing activity with Bluetooth permissions, and the stand-in headphones bonded
 * and connected through the app's BluetoothConnectionManager.
 */
public final class StandInHost {
    private StandInHost() {
    }

    public static LandingActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted and HostDevice is set up before the activity is built, so both
        // are in place when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION);
        HostDevice.setUp();
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        // Runs the work the activity posted, so it is settled before the caller uses it.
        idle();
        return activity;
    }

    public static <T extends Fragment> T show(FragmentActivity activity, T fragment) {
        // commitNow adds the fragment to the content frame synchronously. The idle then runs what
        // its views posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /**
     * Connects the stand-in headphones the way the scan screen does. What the app writes to the
     * link is drained, as the headphones would read it.
     */
    public static void connect() {
        BluetoothConnectionManager manager = BluetoothConnectionManager.getInstance();
        // The remote device is looked up on the shadow adapter by HostDevice.ADDRESS and paired
        // with the service UUID.
        manager.connect(new SavedAudioDevice(adapter().getRemoteDevice(HostDevice.ADDRESS), HostDevice.SERVICE_UUID));
        waitFor(manager::isConnected);
        // waitFor throws if the link never comes up, so draining only ever happens on a connected
        // socket.
        HostDevice.drain(manager.connection.socket);
    }

    /** The headphones go out of range: the link's input ends, as when the remote side closes. */
    public static void dropLink() {
        try {
            // Closing the feeder ends the input stream that the app reads from the socket.
            shadowOf(BluetoothConnectionManager.getInstance().connection.socket).getInputStreamFeeder().close();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds, at most about 15 s (a reconnect waits 5 s first). */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 15000);
    }

    /** Runs the main looper, its clock and the other threads until the condition holds. */
    public static void waitFor(BooleanSupplier condition, long maxMillis) {
        // Polls in 10 ms steps. The default of 15000 allows up to 1500 rounds. Each round advances
        // the main looper's clock by 10 ms and sleeps 10 ms of real time so that background
        // threads can run. The loop stops early once the condition holds.
        for (long i = 0; i < maxMillis / 10 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle flushes work posted in the final step. The condition is then checked once
        // more, and failing it throws an AssertionError.
        idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Ends a test's link, so that its reader thread stops before AppReset drops the singletons. */
    public static void dropLinkIfConnected() {
        // Reads the instance field, which is null if no manager was created. In that case, or when
        // nothing is connected, nothing is done.
        BluetoothConnectionManager manager = BluetoothConnectionManager.instance;
        if (manager != null && manager.isConnected()) {
            dropLink();
        }
    }

    private static BluetoothAdapter adapter() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getSystemService(BluetoothManager.class).getAdapter();
    }
}
