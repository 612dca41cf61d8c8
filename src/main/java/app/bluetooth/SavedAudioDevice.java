/*
 * Records a chosen audio device (address, name and service UUID) in a form Gson writes under the
 * JSON keys identifier, name and bredrServiceUuid. loadLatest reads the last saved record from the
 * app's files directory and caches it in a static field. Equality is by address alone and also
 * matches a platform BluetoothDevice, so a bonded-device list can be searched with it.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.util.UUID;

public final class SavedAudioDevice implements Serializable {
    /**
     * Updated by each loadLatest call that gets past fromJson; a missing file or a parse exception
     * leaves the previous value in place.
     */
    public static transient SavedAudioDevice lastSavedDevice;
    @SerializedName("identifier")
    private final String address;
    @SerializedName("name")
    private final String name;
    @SerializedName("bredrServiceUuid")
    private final UUID bredrServiceUuid;

    public SavedAudioDevice(BluetoothDevice device, UUID uuid) {
        this.address = device.getAddress();
        this.name = device.getName();
        this.bredrServiceUuid = uuid;
    }

    public static SavedAudioDevice loadLatest(Context context) {
        SavedAudioDevice savedAudioDevice = null;
        String str = context.getFilesDir() + File.separator + "prevDevice.txt";
        File file = new File(str);
        // A missing file returns null before any parsing.
        if (!file.exists()) {
            return null;
        }
        try {
            // Every failure is logged and swallowed, so callers get null both when there is no
            // file and when the file is bad.
            savedAudioDevice = new Gson().fromJson(new FileReader(str), SavedAudioDevice.class);
            lastSavedDevice = savedAudioDevice;
            Log.i("AudioDevice", "Loaded " + savedAudioDevice + " from latest saved");
        } catch (JsonSyntaxException e2) {
            Log.w("AudioDevice", "Invalid syntax for: " + str, e2);
        } catch (JsonIOException | IOException e3) {
            Log.w("AudioDevice", "Not possible to read file: " + str, e3);
        } catch (Exception e4) {
            Log.w("AudioDevice", "General parse exception: " + str, e4);
        }
        return savedAudioDevice;
    }

    public final UUID getBredrServiceUuid() {
        return this.bredrServiceUuid;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SavedAudioDevice) {
            // Only addresses are compared, so records with different names or UUIDs but the same
            // address are equal; a null address here throws.
            return this.address.equals(((SavedAudioDevice) obj).address);
        }
        return (obj instanceof BluetoothDevice) && this.address.equals(((BluetoothDevice) obj).getAddress());
    }

    @Override
    public final String toString() {
        // Returns the name, which is null if the device had no name when saved.
        return this.name;
    }
}
