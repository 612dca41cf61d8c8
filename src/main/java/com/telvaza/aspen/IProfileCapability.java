/*
 * Exposes a native profile capability. Instance methods pass the stored pointer and this to
 * AspenJNI and return its results, and static getters return the event names that observers
 * receive. Lifetime follows a two-level scheme: the IObservableProperty base holds an upcast
 * pointer it always owns, and this class holds its own pointer. activate, clear and deactivate
 * return a boolean from native code. addObserver and removeObserver are inherited, so observers
 * register through the base class's native entry using the upcast pointer.
 */
package com.telvaza.aspen;

public class IProfileCapability extends IObservableProperty {
    private transient long swigCPtr;
    private transient boolean swigCMemOwnDerived;

    public IProfileCapability(long cPtr, boolean cMemoryOwn) {
        // The base gets the upcast pointer and ownership true; cMemoryOwn only controls whether
        // this level's pointer is freed.
        super(AspenJNI.IProfileCapability_SWIGSmartPtrUpcast(cPtr), true);
        this.swigCMemOwnDerived = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(IProfileCapability obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    /**
     * Mirrors the flag into the base, so with own false neither level frees native memory on
     * delete.
     */
    public void swigSetCMemOwn(boolean own) {
        this.swigCMemOwnDerived = own;
        super.swigSetCMemOwn(own);
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * The derived pointer is released before super.delete handles the base one; both checks run on
     * every call, so calling delete twice is harmless.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwnDerived) {
                swigCMemOwnDerived = false;
                AspenJNI.delete_IProfileCapability(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    public static String getObservableEventActivated() {
        return AspenJNI.IProfileCapability_getObservableEventActivated();
    }

    public static String getObservableEventDeactivated() {
        return AspenJNI.IProfileCapability_getObservableEventDeactivated();
    }

    public static String getObservableEventCleared() {
        return AspenJNI.IProfileCapability_getObservableEventCleared();
    }

    public static String getObservableEventDifferingExistingRemoteProfile() {
        return AspenJNI.IProfileCapability_getObservableEventDifferingExistingRemoteProfile();
    }

    public static String getObservableEventExistingRemoteProfile() {
        return AspenJNI.IProfileCapability_getObservableEventExistingRemoteProfile();
    }

    public static String getObservableEventNewRemoteProfile() {
        return AspenJNI.IProfileCapability_getObservableEventNewRemoteProfile();
    }

    public static String getObservableEventNoRemoteProfile() {
        return AspenJNI.IProfileCapability_getObservableEventNoRemoteProfile();
    }

    public void acceptProfile() {
        AspenJNI.IProfileCapability_acceptProfile(swigCPtr, this);
    }

    /**
     * profileId is passed as given; the boolean outcome comes only from native code, with no
     * Java-side checks.
     */
    public boolean activate(String profileId) {
        return AspenJNI.IProfileCapability_activate(swigCPtr, this, profileId);
    }

    public boolean clear() {
        return AspenJNI.IProfileCapability_clear(swigCPtr, this);
    }

    public boolean deactivate() {
        return AspenJNI.IProfileCapability_deactivate(swigCPtr, this);
    }

    public ProfileData getRemoteProfile() {
        // A zero native result becomes null here rather than a wrapper around pointer 0, so
        // callers must check for null; a nonzero result is owned by the new ProfileData.
        long cPtr = AspenJNI.IProfileCapability_getRemoteProfile(swigCPtr, this);
        return (cPtr == 0) ? null : new ProfileData(cPtr, true);
    }

    public boolean processingOn() {
        return AspenJNI.IProfileCapability_processingOn(swigCPtr, this);
    }

    public void rejectProfile() {
        AspenJNI.IProfileCapability_rejectProfile(swigCPtr, this);
    }

    public boolean remoteDeviceInSync() {
        return AspenJNI.IProfileCapability_remoteDeviceInSync(swigCPtr, this);
    }
}
