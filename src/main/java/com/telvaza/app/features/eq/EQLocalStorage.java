package com.telvaza.app.features.eq;

import android.util.Log;

import app.bluetooth.SavedAudioDevice;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.util.Assertions;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** Saves and loads EQ settings per device. */
public abstract class EQLocalStorage {
    /**
     * Gson type for the whole file: an array with one StoredDeviceSettings entry per device.
     */
    public static final Type topListType;
    public static String storageDir;

    static {
        Type type = new EQLocalStorage$topListType$1().getType();
        Assertions.checkNotNullExpressionValue("getType(...)", type);
        topListType = type;
        // Defaults to the working directory; set storageDir before any read or write.
        storageDir = ".";
    }

    public static String getStoragePath() {
        // One JSON file holds the settings for every device.
        return storageDir + "/eq_local_storage.json";
    }

    /**
     * Returns the first matching entry that has both config and positions, marked unmodified.
     * Returns null if the file is missing or unreadable, or no such entry exists.
     */
    public static EQSettings loadSettings(SavedAudioDevice device) {
        EQLocalStorage$StoredDeviceSettings[] parsed = readStoredSettings();
        if (parsed == null)
            return null;

        for (EQLocalStorage$StoredDeviceSettings stored : parsed) {
            if (Assertions.areEqual(stored.getDeviceId(), device.getAddress())) {
                if (stored.getEqConfig() != null && stored.getGraphPositions() != null) {
                    EQConfigValues cfg = stored.getEqConfig().toEqValueMap();
                    EQGraphPoints gp = stored.getGraphPositions().toGraphPoints();
                    return new EQSettings(cfg, gp, false);
                }
            }
        }
        return null;
    }

    /**
     * Null means there is no file or parsing failed. Failures are logged, not thrown, so callers
     * treat a corrupt file like a missing one.
     */
    public static EQLocalStorage$StoredDeviceSettings[] readStoredSettings() {
        if (!(new File(getStoragePath()).exists())) {
            return null;
        }
        EQLocalStorage$StoredDeviceSettings[] res;
        try (JsonReader reader = new JsonReader(new FileReader(getStoragePath()))) {
            Gson builder = new Gson();
            // Strict parsing: malformed JSON raises JsonSyntaxException instead of being accepted.
            reader.setLenient(false);
            Object parsed = builder.fromJson(reader, topListType);
            if (reader.peek() != JsonToken.END_DOCUMENT)
                throw new JsonIOException("JSON document was not fully consumed.");
            res = (EQLocalStorage$StoredDeviceSettings[]) parsed;
        } catch (JsonSyntaxException e) {
            Log.w("EQLocalStorage", "Invalid syntax for " + getStoragePath() + ": " + e);
            res = null;
        } catch (JsonIOException e) {
            Log.w("EQLocalStorage", "Not possible to read file: " + getStoragePath() + ", " + e);
            res = null;
        } catch (Exception e) {
            Log.w("EQLocalStorage", "General parse error: " + getStoragePath() + ", " + e);
            res = null;
        }
        return res;
    }

    /**
     * Read-modify-write that rewrites the whole file. Entries with this device address are
     * replaced, or one is appended if none match. A corrupt file is treated as empty, so it is
     * overwritten with this device alone.
     */
    public static void saveSettings(SavedAudioDevice device, EQSettings settings) {
        try {
            Assertions.checkNotNullParameter("settings", settings);
            String id = device.getAddress();
            EQLocalStorage$StoredGraphPositions positions = new EQLocalStorage$StoredGraphPositions(settings.positions);
            HashMap eqConfig = settings.eqConfig;
            EQLocalStorage$StoredEqConfig storedConfig = new EQLocalStorage$StoredEqConfig();
            for (Map.Entry entry : (Iterable<Map.Entry>) eqConfig.entrySet()) {
                // Bands are stored under their frequency in Hz.
                storedConfig.put(((EqFrequency) entry.getKey()).hz, (Byte) entry.getValue());
            }
            EQLocalStorage$StoredDeviceSettings modifiedSettings = new EQLocalStorage$StoredDeviceSettings(
                id,
                positions,
                storedConfig
            );
            EQLocalStorage$StoredDeviceSettings[] savedSettings = readStoredSettings();

            EQLocalStorage$StoredDeviceSettings data[];
            if (savedSettings == null) {
                data = new EQLocalStorage$StoredDeviceSettings[1];
                data[0] = modifiedSettings;
            } else {
                boolean updatedExisting = false;
                for (int index = 0; index < savedSettings.length; index++) {
                    var data2 = savedSettings[index];
                    if (Assertions.areEqual(data2.getDeviceId(), device.getAddress())) {
                        // Every match is replaced, not just the first, so duplicate entries all
                        // receive the new settings.
                        savedSettings[index] = modifiedSettings;
                        updatedExisting = true;
                    }
                }

                data = savedSettings;
                if (!updatedExisting) {
                    // Three stored devices plus a new one give an array of four, with the new
                    // entry last.
                    data = Arrays.copyOf(savedSettings, savedSettings.length + 1);
                    data[data.length - 1] = modifiedSettings;
                }
            }

            FileWriter out = new FileWriter(getStoragePath());
            try {
                Gson builder = new Gson();
                JsonWriter writer = new JsonWriter(out);
                writer.setHtmlSafe(builder.htmlSafe());
                writer.setLenient(false);
                // Null fields are left out of the written JSON.
                writer.setSerializeNulls(false);
                builder.toJson(data, topListType, writer);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // On failure the writer is still closed, and the original error is rethrown.
                    Assertions.closeFinally(out, e);
                }
            }
            Assertions.closeFinally(out, null);
        } catch (Throwable thrown) {
            // Any error, checked ones included, reaches the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
