/*
 * Serves as a Gson object constructor that returns a new empty collection or map chosen by its
 * type id, falling back to Gson's LinkedTreeMap for every id outside 8 to 15. It also carries
 * element and position bounds checks, a scale factor that ignores its inputs, and synchronized
 * lazy accessors for two shared processor singletons.
 */
package app.battery;

import android.util.Log;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import app.processors.DeviceCapabilityProcessor;
import app.processors.RemoteProfileProcessor;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public class CollectionFactory implements ObjectConstructor {
    public int typeId;

    /**
     * Returns 1.0 whatever speed and density are passed.
     */
    public float scaleFactor(float speedPixelsPerSecond, float displayDensity) {
        return 1.0F;
    }

    public CollectionFactory() {
        // Id 7 has no case in construct, so a factory made this way builds a LinkedTreeMap.
        this(7);
        this.typeId = 7;
    }

    public CollectionFactory(int typeId) {
        this.typeId = typeId;
    }

    public CollectionFactory(int typeId, int flag) {
        // Only the known type ids are kept; any other falls back to 0
        switch (typeId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
                this.typeId = typeId;
                return;
            default:
                this.typeId = 0;
                return;
        }
    }

    /**
     * The valid range is 0 to size minus one: with size 3, index 3 throws and index 2 passes, and
     * size 0 rejects every index.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Unlike the element check, size itself is allowed, so with size 3 index 3 passes and only 4
     * or a negative index throws.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    @Override
    public final Object construct() {
        // Each call returns a fresh empty instance, so no two callers share one collection.
        switch (typeId) {
            case 8:
                return new TreeSet();
            case 9:
                return new LinkedHashSet();
            case 10:
                return new ArrayDeque();
            case 11:
                return new ArrayList();
            case 12:
                return new ConcurrentSkipListMap();
            case 13:
                return new ConcurrentHashMap();
            case 14:
                return new TreeMap();
            case 15:
                return new LinkedHashMap();
            default:
                return new LinkedTreeMap();
        }
    }

    /**
     * Creates the static processor on the first call and returns that same instance afterwards;
     * the lock held is this factory object.
     */
    public final synchronized DeviceCapabilityProcessor getCapabilityProcessor() {
        if (DeviceCapabilityProcessor.instance == null) {
            Log.d("DeviceCapabilityProcessor", "Creating DeviceCapabilityProcessor singleton");
            DeviceCapabilityProcessor.instance = new DeviceCapabilityProcessor();
        }
        DeviceCapabilityProcessor deviceCapabilityProcessor = DeviceCapabilityProcessor.instance;
        return deviceCapabilityProcessor;
    }

    /**
     * Same lazy creation as the capability accessor, for the remote profile processor.
     */
    public final synchronized RemoteProfileProcessor getRemoteProfileProcessor() {
        if (RemoteProfileProcessor.instance == null) {
            Log.d("RemoteProfileProcessor", "Creating RemoteProfileProcessor singleton");
            RemoteProfileProcessor.instance = new RemoteProfileProcessor();
        }
        RemoteProfileProcessor remoteProfileProcessor = RemoteProfileProcessor.instance;
        return remoteProfileProcessor;
    }
}
