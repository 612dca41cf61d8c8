/*
 * Holds a native pointer for an observable property and forwards observer registration and removal
 * to AspenJNI. delete passes the pointer to the native destructor only when this object owns it,
 * then zeroes it so repeated calls do nothing.
 */
package com.telvaza.aspen;

public class IObservableProperty {
    private transient long swigCPtr;
    private transient boolean swigCMemOwn;

    public IObservableProperty(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(IObservableProperty obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    public void swigSetCMemOwn(boolean own) {
        this.swigCMemOwn = own;
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * synchronized so that finalize on the collector thread and an explicit delete on another
     * thread cannot both reach the native delete for the same pointer.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                AspenJNI.delete_IObservableProperty(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public void addObserver(IPropertyObserver observer) {
        AspenJNI.IObservableProperty_addObserver(swigCPtr, this, IPropertyObserver.getCPtr(observer), observer);
    }

    public void removeObserver(IPropertyObserver observer) {
        AspenJNI.IObservableProperty_removeObserver(swigCPtr, this, IPropertyObserver.getCPtr(observer), observer);
    }
}
