/*
 * Creates the session callbacks as soon as it is built and passes itself in, so they can reach
 * back here; onConnectFailed then drives the manager's failure path.
 */
package app.bluetooth;

import com.telvaza.aspen.IDeviceServiceCallbacks;

/**
 * Ties one BR/EDR connection to its BluetoothConnectionManager and the SDK callbacks of its
 * session; onConnectFailed reports a connect that failed.
 */
public final class BredrCallbacks {
    public final IDeviceServiceCallbacks sessionCallbacks;
    public final Object manager;

    public BredrCallbacks(BluetoothConnectionManager manager) {
        this.manager = manager;
        this.sessionCallbacks = new DeviceCallbacks(this);
    }

    /**
     * The socket could not be set up or connected: back to disconnected, and listeners are told.
     */
    public final void onConnectFailed() {
        BluetoothConnectionManager manager = (BluetoothConnectionManager) this.manager;
        // The device is read before the state change, so listeners receive the device that was
        // being connected.
        SavedAudioDevice device = manager.connectingDevice;
        manager.setConnectionState(5);
        manager.listeners.onConnectionFailed(device);
    }
}
