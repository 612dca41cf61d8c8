/*
 * Makes one reconnect attempt on each timer tick. It looks for the helper's saved device among the
 * adapter's bonded devices. If BluetoothConnectionManager.isDeviceConnected returns true for it,
 * it asks the manager to connect. Nothing happens when the adapter is null, the device is not
 * bonded, or that check returns false.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import java.util.Iterator;

public final class ReconnectTask implements Runnable {
    public final AutoReconnectHelper owner;
    /**
     * Used only in the log line; it is the initial delay the timer was scheduled with.
     */
    public final long delay;

    public ReconnectTask(AutoReconnectHelper helper, long delay) {
        this.owner = helper;
        this.delay = delay;
    }

    @Override
    public final void run() {
        AutoReconnectHelper autoReconnectHelper = this.owner;
        SavedAudioDevice savedAudioDevice = autoReconnectHelper.audioDevice;
        BluetoothConnectionManager bluetoothConnectionManager = (BluetoothConnectionManager) autoReconnectHelper.manager;
        // Bluetooth off (no adapter): nothing to look through until it comes back.
        if (bluetoothConnectionManager.bluetoothAdapter == null) {
            return;
        }
        Iterator<BluetoothDevice> it = bluetoothConnectionManager.bluetoothAdapter.getBondedDevices().iterator();
        boolean isDeviceConnected = false;
        while (true) {
            if (it.hasNext()) {
                BluetoothDevice next = it.next();
                // Matches by address through SavedAudioDevice.equals, which accepts a
                // BluetoothDevice; savedAudioDevice must be non-null here, or this call throws.
                if (savedAudioDevice.equals(next)) {
                    isDeviceConnected = BluetoothConnectionManager.isDeviceConnected(next);
                    break;
                }
            } else {
                break;
            }
        }
        if (isDeviceConnected) {
            SavedAudioDevice savedAudioDevice2 = autoReconnectHelper.audioDevice;
            Log.d("AutoReconnectHelper", "Starting reconnection to " + savedAudioDevice2.getName() + ", delay=" + this.delay);
            SavedAudioDevice savedAudioDevice3 = autoReconnectHelper.audioDevice;
            bluetoothConnectionManager.connect(savedAudioDevice3);
        }
    }
}
