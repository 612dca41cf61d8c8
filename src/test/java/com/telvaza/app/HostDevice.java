/*
 * setUp configures Robolectric's shadow Bluetooth adapter and one remote device. drain empties the
 * app's writes to a shadow socket on a background thread. AppHost calls setUp before launching the
 * app and calls drain once per new socket.
 */
package com.telvaza.app;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.os.ParcelUuid;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.UUID;

/**
 * The host's Bluetooth for the start command and tests: Bluetooth on, and one paired, connected
 * headphones device offering the service UUID of the model the SDK stand-in supports
 * (see stubs/com/telvaza/aspen/StandInSdk.java).
 */
public final class HostDevice {
    /**
     * Advertised by the device in setUp. AppHost's saved-device file and EQLocalStorageTest reuse
     * it, so all of them agree on the service.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("5c7a3e10-8d2b-4f61-9e4a-0b7d1c2f3a85");
    /**
     * getRemoteDevice requires an upper-case, colon-separated address in this form and throws
     * otherwise.
     */
    public static final String ADDRESS = "00:11:22:AA:BB:CC";

    /**
     * Static helpers only; never instantiated.
     */
    private HostDevice() {}

    public static BluetoothDevice setUp() {
        BluetoothManager manager = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class);
        BluetoothAdapter adapter = manager.getAdapter();
        ShadowBluetoothAdapter shadowAdapter = shadowOf(adapter);
        shadowAdapter.setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        ShadowBluetoothDevice shadowDevice = shadowOf(device);
        shadowDevice.setName("Stand-in headphones");
        // The device offers exactly one service UUID and is reported as both bonded and connected.
        shadowDevice.setUuids(new ParcelUuid[] {new ParcelUuid(SERVICE_UUID)});
        shadowDevice.setBondState(BluetoothDevice.BOND_BONDED);
        shadowDevice.setConnected(true);
        // Replaces the adapter's bonded set with this one device, so no other device can appear in
        // it.
        shadowAdapter.setBondedDevices(new HashSet<>(Collections.singleton(device)));
        return device;
    }

    /**
     * The headphones' side of the link: takes what the app writes off the socket, as a real device
     * reads it (Robolectric's pipe blocks the writer once it holds 1 KiB).
     */
    public static void drain(BluetoothSocket socket) {
        // The readable end of everything the app writes to the socket.
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        Thread drain = new Thread(() -> {
            byte[] buffer = new byte[1024];
            try {
                // Reads in 1 KiB chunks until read returns -1 at end of stream, or until an
                // IOException ends the loop.
                while (sink.read(buffer) >= 0) {
                    // the stand-in SDK answers by itself; the bytes are only taken off the link
                }
            } catch (IOException e) {
                // link closed
            }
        });
        // As a daemon, a reader still blocked in read cannot keep the JVM alive once the tests
        // finish.
        drain.setDaemon(true);
        drain.start();
    }
}
