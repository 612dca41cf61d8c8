/*
 * Exposes a native float vector as a java.util.List. AbstractList builds iteration and the other
 * read methods from get and size, and both of these call native code each time. RandomAccess marks
 * indexed access as cheap for collection algorithms. Adding or setting elements throws
 * UnsupportedOperationException, which is AbstractList's default.
 */
package com.telvaza.aspen;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Read-only List<Float> view of a native vector. Every read goes through a native call.
 */
public class FloatVector extends AbstractList<Float> implements RandomAccess {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public FloatVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(FloatVector obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public synchronized void delete() {
        // Frees only memory this wrapper owns, but zeroes the pointer either way, so repeated
        // calls do nothing.
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                AspenJNI.delete_FloatVector(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    private int doSize() {
        return AspenJNI.FloatVector_doSize(swigCPtr, this);
    }

    private float doGet(int index) {
        return AspenJNI.FloatVector_doGet(swigCPtr, this, index);
    }

    @Override
    public Float get(int index) {
        // The native float is autoboxed to a Float on each call.
        return doGet(index);
    }

    @Override
    public int size() {
        return doSize();
    }
}
