/*
 * Wraps a native spatializer capability. Activation, mode queries and changes, sync state and
 * observer registration are each one AspenJNI call on the stored pointer, and static getters
 * return event names for observers. Modes cross the native boundary as integers:
 * SpatializerMode.swigValue converts them on the way in and swigToEnum on the way out. delete
 * releases this level's pointer, only if it is owned, before the base releases its own upcast
 * pointer.
 */
package com.telvaza.aspen;

public class ISpatializerCapability extends IObservableProperty {
    private transient long swigCPtr;
    private transient boolean swigCMemOwnDerived;

    public ISpatializerCapability(long cPtr, boolean cMemoryOwn) {
        // The base always owns the upcast pointer; cMemoryOwn applies only to the pointer stored
        // here.
        super(AspenJNI.ISpatializerCapability_SWIGSmartPtrUpcast(cPtr), true);
        this.swigCMemOwnDerived = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(ISpatializerCapability obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    /**
     * The change is mirrored into the base so both handles are released together, or kept
     * together.
     */
    public void swigSetCMemOwn(boolean own) {
        this.swigCMemOwnDerived = own;
        super.swigSetCMemOwn(own);
    }

    @Override
    public void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            // The flag is cleared before the native call, so a repeated delete or a later finalize
            // skips the native release.
            if (swigCMemOwnDerived) {
                swigCMemOwnDerived = false;
                AspenJNI.delete_ISpatializerCapability(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    public static String getObservableEventActivateConfirmation() {
        return AspenJNI.ISpatializerCapability_getObservableEventActivateConfirmation();
    }

    public static String getObservableEventDeactivateConfirmation() {
        return AspenJNI.ISpatializerCapability_getObservableEventDeactivateConfirmation();
    }

    public static String getObservableEventSetConfirmation() {
        return AspenJNI.ISpatializerCapability_getObservableEventSetConfirmation();
    }

    public static String getObservableEventSyncComplete() {
        return AspenJNI.ISpatializerCapability_getObservableEventSyncComplete();
    }

    public void activate() {
        AspenJNI.ISpatializerCapability_activate(swigCPtr, this);
    }

    public void addObserver(IPropertyObserver observer) {
        // Registers through this class's native entry with its own pointer rather than the base's
        // upcast pointer; a null observer becomes pointer 0.
        AspenJNI.ISpatializerCapability_addObserver(swigCPtr, this, IPropertyObserver.getCPtr(observer), observer);
    }

    public void deactivate() {
        AspenJNI.ISpatializerCapability_deactivate(swigCPtr, this);
    }

    public SpatializerMode getMode() {
        // The native integer result is mapped back to a constant by SpatializerMode.swigToEnum.
        return SpatializerMode.swigToEnum(AspenJNI.ISpatializerCapability_getMode(swigCPtr, this));
    }

    public boolean isActivated() {
        return AspenJNI.ISpatializerCapability_isActivated(swigCPtr, this);
    }

    public boolean isModeSupported(SpatializerMode mode) {
        // A null mode throws NullPointerException at swigValue before the native call.
        return AspenJNI.ISpatializerCapability_isModeSupported(swigCPtr, this, mode.swigValue());
    }

    public boolean remoteDeviceInSync() {
        return AspenJNI.ISpatializerCapability_remoteDeviceInSync(swigCPtr, this);
    }

    public void removeObserver(IPropertyObserver observer) {
        AspenJNI.ISpatializerCapability_removeObserver(swigCPtr, this, IPropertyObserver.getCPtr(observer), observer);
    }

    public void setMode(SpatializerMode mode) {
        // As with isModeSupported, null is rejected by the swigValue dereference, and the native
        // call gets the mode's integer value.
        AspenJNI.ISpatializerCapability_setMode(swigCPtr, this, mode.swigValue());
    }
}
