/*
 * A HashMap from EqFrequency to Byte gain values that turns calls with a wrong-typed key or value
 * into a plain miss before delegating to HashMap. get reports 0 for any frequency with no entry,
 * while getOrDefault keeps the caller's default. toString prints the entries in the keys' natural
 * order.
 */
package com.telvaza.app.features.eq;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import app.util.Assertions;

public final class EQConfigValues extends HashMap<EqFrequency, Byte> {

    @Override
    public boolean containsKey( Object obj) {
        // The type test returns false for foreign keys before HashMap is consulted, so the cast
        // that follows always succeeds.
        if (!(obj instanceof EqFrequency)) {
            return false;
        }
        return super.containsKey(obj instanceof EqFrequency ? (EqFrequency) obj : null);
    }

    @Override
    public boolean containsValue( Object obj) {
        if (!(obj instanceof Byte)) {
            return false;
        }
        return super.containsValue((Byte) obj);
    }

    // Frequencies without a stored value count as 0
    @Override
    public Byte get(Object obj) {
        if (!(obj instanceof EqFrequency)) {
            return null;
        }
        EqFrequency eqFrequency = obj instanceof EqFrequency ? (EqFrequency) obj : null;
        Assertions.checkNotNullParameter("key", eqFrequency);
        Byte b = (Byte) super.get(eqFrequency);
        // The result is never null for an EqFrequency key, so get cannot tell a missing entry from
        // a stored 0. Example: an empty map returns 0 here, yet containsKey gives false.
        return Byte.valueOf(b == null ? (byte) 0 : b.byteValue());
    }

    @Override
    public Byte getOrDefault(Object obj, Byte obj2) {
        if (!(obj instanceof EqFrequency)) {
            return obj2;
        }
        // Unlike get, a missing frequency returns obj2 rather than 0.
        return (Byte) super.getOrDefault(obj instanceof EqFrequency ? (EqFrequency) obj : null, (Byte) obj2);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        Collection<EqFrequency> keys = super.keySet();
        Assertions.checkNotNullExpressionValue("<get-keys>(...)", keys);
        // Lists the entries in sorted key order
        Iterable sortedKeys;
        if (keys.size() <= 1) {
            sortedKeys = kotlin.collections.CollectionsKt.toList(keys);
        } else {
            // Copying into a Comparable array requires the keys to be Comparable, and the sort
            // then uses their natural order.
            Comparable[] array = keys.toArray(new Comparable[0]);
            if (array.length > 1) {
                Arrays.sort(array);
            }
            sortedKeys = kotlin.collections.ArraysKt.asList(array);
        }
        for (EqFrequency eqFrequency : (Iterable<EqFrequency>) sortedKeys) {
            // A separator is added before every entry but the first, which is detected by the
            // builder still holding only "{". The output looks like {A=3, B=-2}.
            if (builder.length() > 1) {
                builder.append(", ");
            }
            Object obj = get(eqFrequency);
            builder.append("" + eqFrequency + "=" + obj);
        }
        builder.append("}");
        String string = builder.toString();
        Assertions.checkNotNullExpressionValue("toString(...)", string);
        return string;
    }

    @Override
    public Byte remove(Object obj) {
        if (!(obj instanceof EqFrequency)) {
            return null;
        }
        // A wrong-typed key returns null, the same as a missing entry.
        return (Byte) super.remove((EqFrequency) obj);
    }

    @Override
    public boolean remove(Object obj, Object obj2) {
        if (!(obj instanceof EqFrequency)) {
            return false;
        }
        if (!(obj2 instanceof Byte)) {
            return false;
        }
        return super.remove((EqFrequency) obj, (Byte) obj2);
    }
}
