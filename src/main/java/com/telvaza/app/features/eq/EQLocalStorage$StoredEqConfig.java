package com.telvaza.app.features.eq;

import java.util.HashMap;
import java.util.Map;

/**
 * Stored EQ values keyed by frequency in Hz rather than by EqFrequency. A lookup with a key that
 * is not an Integer returns false, null or the given default and never reaches the map.
 */
final class EQLocalStorage$StoredEqConfig extends HashMap<Integer, Byte> {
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
     * Converts back to EQConfigValues, and an empty map gives an empty result. The first stored Hz
     * that matches no EqFrequency throws, so one unknown key fails the whole conversion.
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
                    // Moves on to the next stored entry once matched. Reaching the throw below
                    // means no EqFrequency had this hz.
                    continue nextEntry;
                }
            }
            throw new IllegalArgumentException(hz + " is not a valid frequency");
        }

        return result;
    }
}
