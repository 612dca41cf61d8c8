package app.bluetooth;

import com.telvaza.aspen.IDeviceServiceCallbacks;

/**
 * Ties one BR/EDR connection to the manager: d is the BluetoothConnectionManager, c the SDK
 * callbacks of its session, and w() reports a connect that failed.
 */
public final class BredrCallbacks {
    public final IDeviceServiceCallbacks c;
    public final Object d;

    public BredrCallbacks(BluetoothConnectionManager manager) {
        this.d = manager;
        this.c = new DeviceCallbacks(this);
    }

    /**
     * The socket could not be set up or connected: back to disconnected, and listeners are told.
     */
    public final void w() {
        BluetoothConnectionManager manager = (BluetoothConnectionManager) this.d;
        SavedAudioDevice device = manager.connectingDevice;
        manager.setConnectionState(5);
        manager.listeners.onConnectionFailed(device);
    }
}
