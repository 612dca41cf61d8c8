package com.telvaza.app;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.os.ParcelUuid;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.Collections;
import java.util.HashSet;
import java.util.UUID;

/**
 * The host's Bluetooth for the start command and tests: Bluetooth on, and one paired, connected
 * headphones device offering the service UUID of the model the SDK stand-in supports
 * (see stubs/com/telvaza/aspen/StandInSdk.java).
 */
public final class HostDevice {
    public static final UUID SERVICE_UUID = UUID.fromString("5c7a3e10-8d2b-4f61-9e4a-0b7d1c2f3a85");
    public static final String ADDRESS = "00:11:22:AA:BB:CC";

    private HostDevice() {}

    public static BluetoothDevice setUp() {
        BluetoothManager manager = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class);
        BluetoothAdapter adapter = manager.getAdapter();
        ShadowBluetoothAdapter shadowAdapter = shadowOf(adapter);
        shadowAdapter.setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        ShadowBluetoothDevice shadowDevice = shadowOf(device);
        shadowDevice.setName("Stand-in headphones");
        shadowDevice.setUuids(new ParcelUuid[] {new ParcelUuid(SERVICE_UUID)});
        shadowDevice.setBondState(BluetoothDevice.BOND_BONDED);
        shadowDevice.setConnected(true);
        shadowAdapter.setBondedDevices(new HashSet<>(Collections.singleton(device)));
        return device;
    }
}
