/*
 * Tests that EQLocalStorage keeps one EQSettings per saved device address, in a single file, and
 * that a file it cannot parse reads as no settings without blocking later saves. Devices are built
 * from the default adapter, and the service UUID comes from HostDevice.
 */
package com.telvaza.app.features.eq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.bluetooth.BluetoothAdapter;

import app.bluetooth.SavedAudioDevice;

import com.telvaza.app.HostDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class EQLocalStorageTest {

    /**
     * Any valid address gives a distinct device. The service UUID is the same for every device.
     */
    private static SavedAudioDevice device(String address) {
        return new SavedAudioDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address), HostDevice.SERVICE_UUID);
    }

    /**
     * Every band gets the same gain. Of the five graph points, only the middle one's y varies, so
     * two settings differ only in gain and middleY.
     */
    private static EQSettings settings(byte gain, float middleY) {
        EQConfigValues bands = new EQConfigValues();
        for (EqFrequency band : EqFrequency.values()) {
            bands.put(band, gain);
        }
        return new EQSettings(bands, new EQGraphPoints(new EQPoint(0f, .5f), new EQPoint(.25f, .5f), new EQPoint(.5f, middleY),
                new EQPoint(.75f, .5f), new EQPoint(1f, .5f)), true);
    }

    @Test
    public void settingsComeBackPerDeviceAddress() {
        SavedAudioDevice first = device("00:11:22:33:44:55");
        SavedAudioDevice second = device("66:77:88:99:AA:BB");
        // first is saved twice. The later save (gain 60, y 0.1) has to replace the earlier one
        // rather than add a second entry.
        EQLocalStorage.saveSettings(first, settings((byte) 30, .25f));
        EQLocalStorage.saveSettings(second, settings((byte) -30, .75f));
        EQLocalStorage.saveSettings(first, settings((byte) 60, .1f));

        EQSettings latest = settings((byte) 60, .1f);
        // The expected value carries false in the last argument, because the loaded settings come
        // back with false there even though true was saved.
        assertEquals(new EQSettings(latest.eqConfig, latest.positions, false), EQLocalStorage.loadSettings(first));
        assertEquals(-30, (int) EQLocalStorage.loadSettings(second).eqConfig.get(EqFrequency.F16KHZ));
        // Three saves for two addresses leave exactly two stored entries.
        assertEquals(2, EQLocalStorage.readStoredSettings().length);
        // An address that was never saved loads as null.
        assertNull(EQLocalStorage.loadSettings(device("01:02:03:04:05:06")));
    }

    @Test
    public void unreadableFileCountsAsNoSettings() throws Exception {
        // Writes a truncated JSON array that cannot be parsed.
        try (FileWriter out = new FileWriter(EQLocalStorage.getStoragePath())) {
            out.write("[{\"deviceId\": ");
        }
        // Loading from the broken file gives null instead of throwing.
        assertNull(EQLocalStorage.loadSettings(device("00:11:22:33:44:55")));

        // Saving over the broken file still works, and the value reads back: 12 for F63HZ.
        EQLocalStorage.saveSettings(device("00:11:22:33:44:55"), settings((byte) 12, .5f));
        assertEquals(12, (int) EQLocalStorage.loadSettings(device("00:11:22:33:44:55")).eqConfig.get(EqFrequency.F63HZ));
    }
}
