/*
 * Exercises the shared BluetoothConnectionManager from getInstance end to end under Robolectric,
 * with the headphones from HostDevice paired: connect, refusal, disconnect and reconnect,
 * session-termination causes, Bluetooth off and on, battery polling and event delivery to the
 * processors. Each test registers one Recorder as a connection listener and then polls with
 * waitFor. waitFor alternately drains the main looper and sleeps, because the manager works on
 * other threads and its listener calls arrive on main. The manager, the battery handler and the
 * processors are shared instances. setUp therefore clears the recorded processor events, and
 * tearDown stops auto-reconnect and disconnects before the next test.
 */
package app.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import app.battery.BatteryData;
import app.battery.BatteryStatusHandler;
import app.events.AncModeEvent;
import app.events.NoRemoteProfileEvent;
import app.processors.DeviceCapabilityProcessor;
import app.processors.RemoteProfileProcessor;

import com.telvaza.app.HostDevice;
import com.telvaza.aspen.AncMode;
import com.telvaza.aspen.IDeviceServiceCallbacks.SessionTerminationCause;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Issue 4: the connection layer with the stand-in headphones paired. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BluetoothLinkTest.ClosingSocket.class)
public class BluetoothLinkTest {
    /**
     * Taken from getInstance, so anything a previous test left in it carries over unless tearDown
     * resets it.
     */
    private BluetoothConnectionManager manager;
    private BluetoothDevice device;
    private final Recorder recorder = new Recorder();

    /** A connection listener that notes each call and whether it came on the main thread. */
    static final class Recorder implements ConnectionListener {
        /**
         * Holds listener callbacks in arrival order as short labels. Tests compare whole lists or
         * look for one label, so clear it before a phase whose calls must be checked on their own.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Sticky: the |= in note keeps it true once any single callback has run off the main
         * looper.
         */
        boolean offMain;

        private void note(String call) {
            offMain |= Looper.myLooper() != Looper.getMainLooper();
            calls.add(call);
        }

        @Override public void onConnecting(SavedAudioDevice d) { note("connecting"); }
        @Override public void onConnected(SavedAudioDevice d) { note("connected"); }
        @Override public void onDeviceDisconnected(SavedAudioDevice d) { note("disconnected"); }
        @Override public void onConnectionFailed(SavedAudioDevice d) { note("failed"); }
        @Override public void onDevicesListed(List devices) { note("listed"); }
        /**
         * Scan start and stop are recorded as Bluetooth on and off, the labels
         * bluetoothOffAndOnAreFollowed waits for after each adapter-state broadcast.
         */
        @Override public void onScanStarted() { note("bluetooth on"); }
        @Override public void onScanStopped() { note("bluetooth off"); }
    }

    /** Closing a socket ends a read blocked on it, as on a device (Robolectric's socket does not). */
    @Implements(BluetoothSocket.class)
    public static class ClosingSocket extends ShadowBluetoothSocket {
        @Implementation
        @Override
        protected void close() throws IOException {
            super.close();
            // The feeder is closed after super.close(), so by the time a blocked reader sees its
            // stream end, the socket already reports closed.
            getInputStreamFeeder().close();
        }
    }

    /** A socket whose connect is refused. */
    @Implements(BluetoothSocket.class)
    public static class RefusingSocket extends ClosingSocket {
        @Implementation
        @Override
        protected void connect() throws IOException {
            // Every connect attempt fails here, which the refusal test expects to surface as the
            // failed callback with no device stored.
            throw new IOException("refused");
        }
    }

    @Before
    public void setUp() {
        // Both Bluetooth runtime permissions are granted on the Robolectric application before the
        // manager is touched.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        device = HostDevice.setUp();
        manager = BluetoothConnectionManager.getInstance();
        // Puts the recorder straight into the manager's listener collection; tearDown does not
        // remove it.
        manager.listeners.listeners.add(recorder);
        // Events from an earlier test would otherwise satisfy the non-empty waits in
        // headphonesEventsReachTheProcessors.
        RemoteProfileProcessor.instance.events.clear();
        DeviceCapabilityProcessor.instance.events.clear();
    }

    @After
    public void tearDown() {
        // Auto-reconnect is stopped first, so no scheduled attempt reconnects after the disconnect
        // below.
        manager.autoReconnectHelper.disable();
        manager.disconnect();
    }

    /**
     * Polls up to 400 times. Each round runs the due main-looper tasks, then sleeps 20 ms of real
     * time so worker threads make progress. That allows at least 8 s before the final assert fails
     * the test.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Builds a SavedAudioDevice from the paired device and HostDevice.SERVICE_UUID, the pair the
     * connect test later reads back from storage.
     */
    private SavedAudioDevice standIn() {
        return new SavedAudioDevice(device, HostDevice.SERVICE_UUID);
    }

    /**
     * Returns only once the recorder has seen the connected callback, so callers can read manager
     * fields right after.
     */
    private void connect() throws InterruptedException {
        manager.connect(standIn());
        waitFor(() -> recorder.calls.contains("connected"));
    }

    @Test
    public void connectReachesConnectedSavesTheDeviceAndTellsListenersOnMain() throws Exception {
        connect();

        // 3 is the state value expected once connected. The call list must be exactly these two
        // labels, in this order, with nothing in between.
        assertEquals(3, manager.state);
        assertEquals(List.of("connecting", "connected"), recorder.calls);
        assertFalse(recorder.offMain);
        // loadLatest reads the device stored on connecting; its address and service UUID must
        // round-trip.
        SavedAudioDevice saved = SavedAudioDevice.loadLatest(RuntimeEnvironment.getApplication());
        assertEquals(HostDevice.ADDRESS, saved.getAddress());
        assertEquals(HostDevice.SERVICE_UUID, saved.getBredrServiceUuid());
    }

    @Test
    @Config(shadows = RefusingSocket.class)
    public void refusedSocketIsReportedAsFailedAndLeavesDisconnected() throws Exception {
        manager.connect(standIn());
        waitFor(() -> recorder.calls.contains("failed"));

        // 5 is the same state value the disconnect test waits for. A refused connect must store no
        // device, so loadLatest returns null.
        assertEquals(5, manager.state);
        assertEquals(null, SavedAudioDevice.loadLatest(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void disconnectThenReconnectToTheSavedDevice() throws Exception {
        connect();
        manager.disconnect();
        waitFor(() -> recorder.calls.contains("disconnected"));
        // The disconnected callback and the state change are separate, so both are awaited before
        // deviceService is checked.
        waitFor(() -> manager.state == 5);
        assertNull(manager.deviceService);

        // Cleared so that the connected label awaited below can only come from this reconnect.
        recorder.calls.clear();
        manager.reconnect();
        // The first attempt runs after auto_reconnect_initial_delay on the helper's timer.
        waitFor(() -> recorder.calls.contains("connected"));
        // After a successful attempt the helper is expected to have switched itself off.
        assertFalse(manager.autoReconnectHelper.enabled);
    }

    @Test
    public void sessionTerminationCausesSetTheReconnectPolicy() throws Exception {
        connect();
        // Reaches the callbacks registered on the live connection, so session endings can be fed
        // in without the headphones sending them.
        DeviceCallbacks callbacks = (DeviceCallbacks) manager.connection.callbacks.sessionCallbacks;
        AutoReconnectHelper helper = manager.autoReconnectHelper;

        // Each cause is applied right after the previous one on the same helper. Powered off turns
        // retries on with the extra initial delay, while a new client or denied authorization
        // turns them off.
        callbacks.sessionTerminated(SessionTerminationCause.DEVICE_POWERED_OFF);
        assertTrue(helper.enabled);
        assertTrue(helper.useExtraInitialDelay);
        callbacks.sessionTerminated(SessionTerminationCause.NEW_CLIENT_CONNECTED);
        assertFalse(helper.enabled);
        callbacks.sessionTerminated(SessionTerminationCause.AUTHORIZATION_DENIED);
        assertFalse(helper.enabled);
        // The terminations end the session, so the test waits for the state value that follows a
        // disconnect before disabling the helper.
        waitFor(() -> manager.state == 5);
        helper.disable();
    }

    @Test
    public void autoReconnectTimerPausesAndResumesWithTheApp() {
        AutoReconnectHelper helper = manager.autoReconnectHelper;
        // enable(false) plus an audio device gives scheduleReconnect something to retry without
        // any prior connection.
        helper.enable(false);
        helper.audioDevice = standIn();
        helper.scheduleReconnect();

        // Lifecycle events are delivered by calling onStateChanged directly with a null owner
        // rather than by moving a real lifecycle. timer.closing is expected false while paused,
        // true on resume and false again after disable.
        helper.onStateChanged(null, Lifecycle.Event.ON_PAUSE);
        assertFalse(helper.timer.closing);
        helper.onStateChanged(null, Lifecycle.Event.ON_RESUME);
        assertTrue(helper.timer.closing);
        helper.disable();
        assertFalse(helper.timer.closing);
    }

    @Test
    public void bluetoothOffAndOnAreFollowed() throws Exception {
        connect();
        // The shadow adapter is switched off before the broadcast, so isBluetoothEnabled agrees
        // with the state the receiver is told about.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        waitFor(() -> recorder.calls.contains("bluetooth off"));
        assertFalse(manager.isBluetoothEnabled());
        // Turning Bluetooth off must also drop the link, reported as a disconnect.
        waitFor(() -> recorder.calls.contains("disconnected"));

        // Cleared so that the later connected label proves a new connection, not the one from the
        // start of the test.
        recorder.calls.clear();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        waitFor(() -> recorder.calls.contains("bluetooth on"));
        assertTrue(manager.isBluetoothEnabled());
        // The manager recovers: auto-reconnect, waiting while Bluetooth was off, connects again.
        waitFor(() -> recorder.calls.contains("connected"));
    }

    @Test
    public void batteryLevelsArePolledFromTheHeadphonesWhileConnected() throws Exception {
        // Counts battery_timer threads before connecting, so threads left by earlier tests don't
        // break the final comparison.
        long timers = batteryTimers();
        connect();
        BatteryStatusHandler battery = BatteryStatusHandler.instance;
        // The handler publishes asynchronously; its LiveData stays null until the first reading
        // arrives.
        waitFor(() -> battery.liveData.getValue() != null);

        BatteryData data = (BatteryData) battery.liveData.getValue();
        // Two levels are expected from the headphones, the first within 1 to 100.
        assertEquals(2, data.count);
        assertTrue(data.levels[0] > 0 && data.levels[0] <= 100);
        assertTrue(battery.connected);

        manager.disconnect();
        // Disconnecting must clear both the connected flag and the fetcher.
        waitFor(() -> !battery.connected && battery.fetcher == null);
        // The polling timer's thread ends with the connection.
        waitFor(() -> batteryTimers() <= timers);
    }

    /**
     * Scans every live thread and counts those whose name is exactly battery_timer.
     */
    private static long batteryTimers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("battery_timer")).count();
    }

    @Test
    public void withoutTheSdksBatteryAndroidsLevelIsPublished() throws Exception {
        // Sets the level Android reports for the paired device, which the fallback should publish
        // unchanged as a single reading.
        shadowOf(device).setBatteryLevel(42);
        BatteryStatusHandler battery = BatteryStatusHandler.instance;
        // No device service: the handler falls back to Android's level of the saved device.
        battery.connectionEventHandler.onConnected(standIn());
        waitFor(() -> battery.liveData.getValue() != null);

        BatteryData data = (BatteryData) battery.liveData.getValue();
        assertEquals(1, data.count);
        assertEquals(42, data.levels[0]);
        // Tells the shared handler of the disconnect, so it does not carry this session into later
        // tests.
        battery.connectionEventHandler.onDeviceDisconnected(standIn());
    }

    @Test
    public void headphonesEventsReachTheProcessors() throws Exception {
        // With the processors' listeners cleared, the test observes them only through their events
        // lists.
        RemoteProfileProcessor.instance.listener = null;
        DeviceCapabilityProcessor.instance.listener = null;
        connect();
        waitFor(() -> !RemoteProfileProcessor.instance.events.isEmpty());
        // The first event after connecting must be a NoRemoteProfileEvent.
        assertTrue(RemoteProfileProcessor.instance.events.get(0) instanceof NoRemoteProfileEvent);

        // Sets ANC through the live device service, so the answer has to come back from the
        // headphones through the processor.
        manager.deviceService.getAncCapability().setAncMode(AncMode.ON);
        // The ANC answer is debounced by 800 ms on the processor's handler.
        List<AncModeEvent> anc = DeviceCapabilityProcessor.instance.events;
        // Each round advances the main looper by 100 ms of virtual time and sleeps 20 ms of real
        // time. Up to 50 rounds give 5 s of virtual time, well past the 800 ms debounce. The loop
        // checks the latest event because earlier ones may carry another mode.
        for (int i = 0; i < 50 && (anc.isEmpty() || anc.get(anc.size() - 1).mode != AncMode.ON); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(AncMode.ON, anc.get(anc.size() - 1).mode);
    }
}
