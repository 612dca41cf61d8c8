/*
 * Keeps the EQ settings of every device as one JSON array in a single file, with entries matched
 * by device address. loadSettings and saveSettings both go through readStoredSettings, which
 * parses the whole file into StoredDeviceSettings entries. Saving is a read-modify-write that
 * rewrites the whole array. The nested Stored types give the file's Gson shape: StoredEqConfig
 * holds band values keyed by frequency in Hz, and StoredGraphPositions holds the five curve points
 * as x/y pairs.
 */
package com.telvaza.app.features.eq;

import android.util.Log;

import app.bluetooth.SavedAudioDevice;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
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
     * Array type captured once through TopListType and used for both parsing and writing.
     */
    public static final Type topListType;
    /**
     * Mutable, and read by getStoragePath on every call, so changing it redirects all later loads
     * and saves; the default "." is a relative directory.
     */
    public static String storageDir;

    static {
        Type type = new TopListType().getType();
        Assertions.checkNotNullExpressionValue("getType(...)", type);
        topListType = type;
        storageDir = ".";
    }

    public static String getStoragePath() {
        return storageDir + "/eq_local_storage.json";
    }

    /**
     * Returns the first entry whose deviceId equals the device address and that has both a config
     * and positions, with isModified false. Matching entries missing either part are skipped and
     * the search goes on. It returns null when the file is absent or unreadable or nothing
     * matches. A stored frequency unknown to EqFrequency makes toEqValueMap throw out of this
     * method.
     */
    public static EQSettings loadSettings(SavedAudioDevice device) {
        StoredDeviceSettings[] parsed = readStoredSettings();
        if (parsed == null)
            return null;

        for (StoredDeviceSettings stored : parsed) {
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

    public static StoredDeviceSettings[] readStoredSettings() {
        // A missing file yields null without a log entry, the same result as an unreadable one.
        if (!(new File(getStoragePath()).exists())) {
            return null;
        }
        StoredDeviceSettings[] res;
        try (JsonReader reader = new JsonReader(new FileReader(getStoragePath()))) {
            Gson builder = new Gson();
            reader.setLenient(false);
            Object parsed = builder.fromJson(reader, topListType);
            // Content after the array counts as a failure: the JsonIOException thrown here is
            // caught just below and logged.
            if (reader.peek() != JsonToken.END_DOCUMENT)
                throw new JsonIOException("JSON document was not fully consumed.");
            res = (StoredDeviceSettings[]) parsed;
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
     * Exceptions, including checked I/O errors from FileWriter, leave undeclared through
     * sneakyThrow.
     */
    public static void saveSettings(SavedAudioDevice device, EQSettings settings) {
        try {
            Assertions.checkNotNullParameter("settings", settings);
            String id = device.getAddress();
            StoredGraphPositions positions = new StoredGraphPositions(settings.positions);
            HashMap eqConfig = settings.eqConfig;
            StoredEqConfig storedConfig = new StoredEqConfig();
            for (Map.Entry entry : (Iterable<Map.Entry>) eqConfig.entrySet()) {
                // Bands are stored under their frequency in Hz.
                storedConfig.put(((EqFrequency) entry.getKey()).hz, (Byte) entry.getValue());
            }
            StoredDeviceSettings modifiedSettings = new StoredDeviceSettings(
                id,
                positions,
                storedConfig
            );
            StoredDeviceSettings[] savedSettings = readStoredSettings();

            StoredDeviceSettings data[];
            // Null here means the file was missing or could not be parsed; either way it is
            // rewritten to hold only this device.
            if (savedSettings == null) {
                data = new StoredDeviceSettings[1];
                data[0] = modifiedSettings;
            } else {
                boolean updatedExisting = false;
                // The loop does not stop at the first match, so every entry with this address is
                // replaced.
                for (int index = 0; index < savedSettings.length; index++) {
                    var data2 = savedSettings[index];
                    if (Assertions.areEqual(data2.getDeviceId(), device.getAddress())) {
                        savedSettings[index] = modifiedSettings;
                        updatedExisting = true;
                    }
                }

                data = savedSettings;
                if (!updatedExisting) {
                    // An unknown device is appended; e.g. a 2-entry array becomes a 3-entry copy
                    // with the new settings last.
                    data = Arrays.copyOf(savedSettings, savedSettings.length + 1);
                    data[data.length - 1] = modifiedSettings;
                }
            }

            // Opening a FileWriter truncates the file, so the array written below replaces all
            // earlier content.
            FileWriter out = new FileWriter(getStoragePath());
            try {
                Gson builder = new Gson();
                JsonWriter writer = new JsonWriter(out);
                writer.setHtmlSafe(builder.htmlSafe());
                writer.setLenient(false);
                // Null fields are left out of the JSON; when read back they stay null, and
                // loadSettings skips such entries.
                writer.setSerializeNulls(false);
                builder.toJson(data, topListType, writer);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    Assertions.closeFinally(out, e);
                }
            }
            Assertions.closeFinally(out, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is rethrown unchanged;
        // the declared return type lets callers write "throw".
        throw (T) thrown;
    }

    /**
     * One array element per device; each field is written under its SerializedName.
     */
    static final class StoredDeviceSettings {

        @SerializedName("deviceId")
        private String deviceId;

        @SerializedName("graphPositions")
        private StoredGraphPositions graphPositions;

        @SerializedName("eqConfig")
        private StoredEqConfig eqConfig;

        public final String getDeviceId() {
            return this.deviceId;
        }

        public final StoredEqConfig getEqConfig() {
            return this.eqConfig;
        }

        public final StoredGraphPositions getGraphPositions() {
            return this.graphPositions;
        }

        public StoredDeviceSettings(String deviceId, StoredGraphPositions graphPositions, StoredEqConfig eqConfig) {
            this.deviceId = deviceId;
            this.graphPositions = graphPositions;
            this.eqConfig = eqConfig;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StoredDeviceSettings)) {
                return false;
            }
            StoredDeviceSettings other = (StoredDeviceSettings) obj;
            return Assertions.areEqual(this.deviceId, other.deviceId) && Assertions.areEqual(this.graphPositions, other.graphPositions) && Assertions.areEqual(this.eqConfig, other.eqConfig);
        }

        @Override
        public int hashCode() {
            String id = this.deviceId;
            int eqConfigHash = 0;
            // Null fields count as 0, so a partly filled entry read from JSON can still be hashed.
            int idHash = (id == null ? 0 : id.hashCode()) * 31;
            StoredGraphPositions positions = this.graphPositions;
            int positionsHash = (idHash + (positions == null ? 0 : positions.hashCode())) * 31;
            StoredEqConfig config = this.eqConfig;
            if (config != null) {
                eqConfigHash = config.hashCode();
            }
            return positionsHash + eqConfigHash;
        }

        public String toString() {
            return "StoredDeviceSettings(deviceId=" + this.deviceId + ", graphPositions=" + this.graphPositions + ", eqConfig=" + this.eqConfig + ")";
        }
    }

    static final class StoredGraphPositions {

        @SerializedName("leftFixPoint")
        private StoredPoint leftFixPoint;

        @SerializedName("leftBall")
        private StoredPoint leftBall;

        @SerializedName("middleBall")
        private StoredPoint middleBall;

        @SerializedName("rightBall")
        private StoredPoint rightBall;

        @SerializedName("rightFixPoint")
        private StoredPoint rightFixPoint;

        /**
         * The three handles are stored under the names leftBall, middleBall and rightBall, between
         * the two fix points.
         */
        public StoredGraphPositions(EQGraphPoints graphPoints) {
            Assertions.checkNotNullParameter("graphPoints", graphPoints);
            this.leftFixPoint = new StoredPoint(graphPoints.leftFixPoint.x, graphPoints.leftFixPoint.y);
            this.leftBall = new StoredPoint(graphPoints.leftHandle.x, graphPoints.leftHandle.y);
            this.middleBall = new StoredPoint(graphPoints.middleHandle.x, graphPoints.middleHandle.y);
            this.rightBall = new StoredPoint(graphPoints.rightHandle.x, graphPoints.rightHandle.y);
            this.rightFixPoint = new StoredPoint(graphPoints.rightFixPoint.x, graphPoints.rightFixPoint.y);
        }

        /**
         * All five points must be present; a point missing from the JSON leaves its field null,
         * and the getX call here then throws NullPointerException.
         */
        public final EQGraphPoints toGraphPoints() {
            return new EQGraphPoints(
                    new EQPoint(this.leftFixPoint.getX(), this.leftFixPoint.getY()), 
                    new EQPoint(this.leftBall.getX(), this.leftBall.getY()), 
                    new EQPoint(this.middleBall.getX(), this.middleBall.getY()), 
                    new EQPoint(this.rightBall.getX(), this.rightBall.getY()), 
                    new EQPoint(this.rightFixPoint.getX(), this.rightFixPoint.getY())
            );
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StoredGraphPositions)) {
                return false;
            }
            StoredGraphPositions other = (StoredGraphPositions) obj;
            return Assertions.areEqual(this.leftFixPoint, other.leftFixPoint) && Assertions.areEqual(this.leftBall, other.leftBall) && Assertions.areEqual(this.middleBall, other.middleBall) && Assertions.areEqual(this.rightBall, other.rightBall) && Assertions.areEqual(this.rightFixPoint, other.rightFixPoint);
        }

        @Override
        public int hashCode() {
            return this.rightFixPoint.hashCode() + ((this.rightBall.hashCode() + ((this.middleBall.hashCode() + ((this.leftBall.hashCode() + (this.leftFixPoint.hashCode() * 31)) * 31)) * 31)) * 31);
        }

        public String toString() {
            return "StoredGraphPositions(leftFixPoint=" + this.leftFixPoint + ", leftBall=" + this.leftBall + ", middleBall=" + this.middleBall + ", rightBall=" + this.rightBall + ", rightFixPoint=" + this.rightFixPoint + ")";
        }
    }

    /**
     * Band levels as bytes keyed by frequency in Hz. The overrides below answer false, null or the
     * given default for a key or value of another type without consulting the map; e.g. get("60")
     * returns null even if 60 is stored.
     */
    static final class StoredEqConfig extends HashMap<Integer, Byte> {
        @Override
        public boolean containsKey( Object obj) {
            if (!(obj instanceof Integer)) {
                return false;
            }
            return super.containsKey(obj instanceof Integer ? (Integer) obj : null);
        }

        @Override
        public boolean containsValue( Object obj) {
            if (!(obj instanceof Byte)) {
                return false;
            }
            return super.containsValue((Byte) obj);
        }

        @Override
        public Byte get( Object obj) {
            if (!(obj instanceof Integer)) {
                return null;
            }
            return (Byte) super.get(obj instanceof Integer ? (Integer) obj : null);
        }

        @Override
        public Byte getOrDefault(Object obj, Byte obj2) {

            if (!(obj instanceof Integer)) {
                return obj2;
            }
            return (Byte) super.getOrDefault(obj instanceof Integer ? (Integer) obj : null, (Byte) obj2);
        }

        @Override
        public Byte remove( Object obj) {
            if (!(obj instanceof Integer)) {
                return null;
            }
            return (Byte) super.remove(obj instanceof Integer ? (Integer) obj : null);
        }

        @Override
        public boolean remove(Object obj, Object obj2) {
            if (!(obj instanceof Integer)) {
                return false;
            }
            if (!(obj2 instanceof Byte)) {
                return false;
            }
            return super.remove(obj instanceof Integer ? (Integer) obj : null, (Byte) obj2);
        }

        /**
         * Each stored Hz key is looked up by a linear scan of EqFrequency.values(); e.g. 60 maps
         * to the constant whose hz is 60. One unknown key throws and aborts the whole conversion.
         */
        public final EQConfigValues toEqValueMap() {
            EQConfigValues result = new EQConfigValues();

            nextEntry:
            for (Map.Entry<Integer, Byte> entry: super.entrySet()) {
                int hz = entry.getKey();
                // Maps the stored frequency in Hz back to its EqFrequency
                for (EqFrequency freq : EqFrequency.values()) {
                    if (freq.hz == hz) {
                        Byte value = entry.getValue();
                        result.put(freq,value);
                        continue nextEntry;
                    }
                }
                throw new IllegalArgumentException(hz + " is not a valid frequency");
            }

            return result;
        }
    }

    static final class StoredPoint {

        @SerializedName("x")
        private float x;

        @SerializedName("y")
        private float y;

        public final float getX() {
            return this.x;
        }

        public final float getY() {
            return this.y;
        }

        public StoredPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StoredPoint)) {
                return false;
            }
            StoredPoint other = (StoredPoint) obj;
            // Float.compare makes the comparison exact: NaN equals NaN while 0.0 and -0.0 differ,
            // unlike EQPoint's tolerance.
            return Float.compare(this.x, other.x) == 0 && Float.compare(this.y, other.y) == 0;
        }

        @Override
        public int hashCode() {
            return Float.floatToIntBits(this.y) + (Float.floatToIntBits(this.x) * 31);
        }

        public String toString() {
            return "StoredPoint(x=" + this.x + ", y=" + this.y + ")";
        }
    }

    /**
     * Subclassing keeps the generic array type available at runtime so Gson can build
     * StoredDeviceSettings[].
     */
    public static final class TopListType extends com.google.gson.reflect.TypeToken<StoredDeviceSettings[]> {
    }
}
