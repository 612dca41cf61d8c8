/*
 * Queues remote-profile events that arrive on another thread and delivers them, in order, to one
 * listener once it is set. initialize registers the observer with the connection manager, and
 * start or a later processEvents call drains the queue. The static helpers read the headset's
 * stored profile straight from the device service.
 */
package app.processors;

import app.battery.DeviceEventObserver;
import app.bluetooth.BluetoothConnectionManager;
import app.events.RemoteProfileEvent;
import app.landing.ViewModelHolder;

import com.telvaza.aspen.IDeviceService;
import com.telvaza.aspen.ProfileData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Takes the headset's remote-profile events (DeviceEventObserver kind 3, on the SDK's thread) and
 * hands them in order to its listener; events wait in the queue while no listener is set.
 */
public final class RemoteProfileProcessor {
    public static RemoteProfileProcessor instance = new RemoteProfileProcessor();
    /**
     * Synchronized because events are added on the SDK's thread while processEvents drains the
     * list elsewhere.
     */
    public final List<RemoteProfileEvent> events = Collections.synchronizedList(new ArrayList<>());
    public ViewModelHolder listener;

    public static synchronized RemoteProfileProcessor getInstance() {
        if (instance == null) {
            instance = new RemoteProfileProcessor();
        }
        return instance;
    }

    /**
     * The profile stored on the connected headset, or null.
     */
    public static ProfileData getRemoteProfile(RemoteProfileProcessor processor) {
        IDeviceService deviceService = BluetoothConnectionManager.getInstance().deviceService;
        if (deviceService == null || !deviceService.supportsProfileCapability()) {
            return null;
        }
        return deviceService.getProfileCapability().getRemoteProfile();
    }

    public static String getProfileId(RemoteProfileProcessor processor) {
        ProfileData remoteProfile = getRemoteProfile(processor);
        // Null when no profile is stored or the profile cannot be read.
        return remoteProfile != null ? remoteProfile.getId() : null;
    }

    /**
     * Gives the connection manager the observer that each new session attaches to its profile
     * capability.
     */
    public final void initialize() {
        BluetoothConnectionManager.getInstance().connectedObserver = new DeviceEventObserver(3, this);
    }

    public final void start() {
        processEvents();
    }

    public final void processEvents() {
        ViewModelHolder target = this.listener;
        if (target == null) {
            return;
        }
        // Iterating a synchronized list needs its own lock; holding it also keeps new events from
        // landing between delivery and clear, where clear would drop them unseen.
        synchronized (this.events) {
            for (RemoteProfileEvent event : this.events) {
                target.onRemoteProfileEvent(event);
            }
            this.events.clear();
        }
    }
}
