/*
 * Collects ANC mode events for one listener and holds them until a listener is set and flush hands
 * them over. initialize has to run before sessions connect, because it gives the connection
 * manager the observer that fills the queue. start and flush deliver the queued events in arrival
 * order and then empty the queue.
 */
package app.processors;

import android.os.Handler;
import android.os.Looper;

import app.battery.DeviceEventObserver;
import app.bluetooth.BluetoothConnectionManager;
import app.events.AncModeEvent;
import app.landing.ViewModelHolder;

import com.telvaza.aspen.AncMode;
import com.telvaza.aspen.IDeviceService;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the headset's ANC answers (DeviceEventObserver kind 1, debounced on handler) and hands
 * them as AncModeEvents to its listener; events wait in the queue while no listener is set.
 */
public final class DeviceCapabilityProcessor {
    /**
     * Created eagerly; getInstance rebuilds it only if something has set it to null.
     */
    public static DeviceCapabilityProcessor instance = new DeviceCapabilityProcessor();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A plain ArrayList, so it must be touched only on the handler's thread.
     */
    public final List<AncModeEvent> events = new ArrayList<>();
    public ViewModelHolder listener;

    public static synchronized DeviceCapabilityProcessor getInstance() {
        if (instance == null) {
            instance = new DeviceCapabilityProcessor();
        }
        return instance;
    }

    /**
     * The ANC mode of the connected headset, or null without a device service or ANC support.
     */
    public static AncMode getCurrentAncMode() {
        IDeviceService deviceService = BluetoothConnectionManager.getInstance().deviceService;
        if (deviceService == null || !deviceService.supportsAncCapability()) {
            return null;
        }
        return deviceService.getAncCapability().getAncMode();
    }

    /**
     * Gives the connection manager the observer that each new session attaches to its ANC
     * capability.
     */
    public final void initialize() {
        BluetoothConnectionManager.getInstance().connectingObserver = new DeviceEventObserver(1, this);
    }

    public final void start() {
        flush();
    }

    /**
     * Runs on handler's (main) thread, like the kind-16 task that queues the events.
     */
    public final void flush() {
        // Read once, so the same target receives every event in this pass.
        ViewModelHolder target = this.listener;
        if (target == null) {
            return;
        }
        for (AncModeEvent event : this.events) {
            target.onAncModeChanged(event);
        }
        // Cleared only after every delivery; the early return above leaves the queue intact while
        // no listener is set.
        this.events.clear();
    }
}
