/*
 * Lets Java code receive property change callbacks from native observables. The no-argument
 * constructor creates a native observer and connects it back to this Java object, so native calls
 * can reach an overriding propertyChanged. Ownership flags decide whether delete frees the native
 * object, and the release and take methods move that ownership between Java and native code.
 */
package com.telvaza.aspen;

import java.io.IOException;

public class IPropertyObserver {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public IPropertyObserver(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(IPropertyObserver obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    /**
     * Null input yields 0, and a non-owning object throws. Otherwise ownership is cleared before
     * delete, so delete only zeroes the field and the native object stays alive for whoever
     * receives the returned pointer.
     */
    public static long swigRelease(IPropertyObserver obj) {
        long ptr = 0;
        if (obj != null) {
            if (!obj.swigCMemOwn) {
                throw new RuntimeException("Cannot release ownership as memory is not owned");
            }
            ptr = obj.swigCPtr;
            obj.swigCMemOwn = false;
            obj.delete();
        }
        return ptr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                AspenJNI.delete_IPropertyObserver(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public IPropertyObserver() {
        this(AspenJNI.new_IPropertyObserver(), true);
        // Must follow this(...), because it passes the pointer and the ownership flag that the
        // delegated constructor has just stored.
        AspenJNI.IPropertyObserver_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
    }

    public void propertyChanged(String property, String event) throws IOException {
        AspenJNI.IPropertyObserver_propertyChanged(swigCPtr, this, property, event);
    }

    public void swigDirectorDisconnect() {
        // Clearing ownership first means delete only zeroes the pointer and never frees the native
        // object.
        swigCMemOwn = false;
        delete();
    }

    public void swigReleaseOwnership() {
        swigCMemOwn = false;
        // The Java flag and the native side are changed together so they agree on who frees the
        // object.
        AspenJNI.IPropertyObserver_change_ownership(this, swigCPtr, false);
    }

    public void swigTakeOwnership() {
        swigCMemOwn = true;
        AspenJNI.IPropertyObserver_change_ownership(this, swigCPtr, true);
    }
}
