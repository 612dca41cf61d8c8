/*
 * Wraps a native equalizer capability for Java callers. Each instance method passes its stored
 * native pointer, plus this, to a matching AspenJNI call, and the static getters return event name
 * strings from native code. The object holds two handles: its own pointer, and the upcast pointer
 * kept by the IObservableProperty base, which the constructor always marks as owned. delete
 * releases the derived handle first, only when it is owned, then lets the base release its handle;
 * finalize takes the same path, and after delete the stored pointer is zero.
 */
package com.telvaza.aspen;

public class IEqualizerCapability extends IObservableProperty {
    private transient long swigCPtr;
    private transient boolean swigCMemOwnDerived;

    public IEqualizerCapability(long cPtr, boolean cMemoryOwn) {
        // The base receives the pointer converted by the native upcast call, not cPtr itself, and
        // is always told it owns that value whatever cMemoryOwn says.
        super(AspenJNI.IEqualizerCapability_SWIGSmartPtrUpcast(cPtr), true);
        this.swigCMemOwnDerived = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(IEqualizerCapability obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    /**
     * Sets both ownership flags so the derived and base deletes agree; with own false, neither
     * delete passes a pointer to native code.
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
            // The flag is cleared before the native call and the pointer is zeroed after it, so a
            // second delete does nothing at this level, for example finalize after an explicit
            // delete.
            if (swigCMemOwnDerived) {
                swigCMemOwnDerived = false;
                AspenJNI.delete_IEqualizerCapability(swigCPtr);
            }
            swigCPtr = 0;
        }
        // Runs even when this level's pointer was already zero, so the base handle is still
        // released on the first delete that reaches it.
        super.delete();
    }

    public static String getObservableEventActivateConfirmation() {
        return AspenJNI.IEqualizerCapability_getObservableEventActivateConfirmation();
    }

    public static String getObservableEventDeactivateConfirmation() {
        return AspenJNI.IEqualizerCapability_getObservableEventDeactivateConfirmation();
    }

    public static String getObservableEventSetConfirmation() {
        return AspenJNI.IEqualizerCapability_getObservableEventSetConfirmation();
    }

    public static String getObservableEventSaveConfirmation() {
        return AspenJNI.IEqualizerCapability_getObservableEventSaveConfirmation();
    }

    public static String getObservableEventSyncComplete() {
        return AspenJNI.IEqualizerCapability_getObservableEventSyncComplete();
    }

    public static String getObservableEventBypassed() {
        return AspenJNI.IEqualizerCapability_getObservableEventBypassed();
    }

    public static String getObservableEventBypassRemoved() {
        return AspenJNI.IEqualizerCapability_getObservableEventBypassRemoved();
    }

    public void activate() {
        AspenJNI.IEqualizerCapability_activate(swigCPtr, this);
    }

    /**
     * Overrides the base so the observer is registered through the equalizer's own native entry
     * with this class's pointer rather than the upcast one; a null observer is passed as pointer
     * 0.
     */
    public void addObserver(IPropertyObserver observer) {
        AspenJNI.IEqualizerCapability_addObserver(swigCPtr, this, IPropertyObserver.getCPtr(observer), observer);
    }

    public void deactivate() {
        AspenJNI.IEqualizerCapability_deactivate(swigCPtr, this);
    }

    /**
     * The configuration is wrapped with ownership true, so its own delete or finalize releases the
     * native value this call returned.
     */
    public EqualizerConfiguration getConfiguration() {
        return new EqualizerConfiguration(AspenJNI.IEqualizerCapability_getConfiguration(swigCPtr, this), true);
    }

    public boolean isActivated() {
        return AspenJNI.IEqualizerCapability_isActivated(swigCPtr, this);
    }

    public boolean isBypassed() {
        return AspenJNI.IEqualizerCapability_isBypassed(swigCPtr, this);
    }

    public boolean remoteDeviceInSync() {
        return AspenJNI.IEqualizerCapability_remoteDeviceInSync(swigCPtr, this);
    }

    public void removeObserver(IPropertyObserver observer) {
        AspenJNI.IEqualizerCapability_removeObserver(swigCPtr, this, IPropertyObserver.getCPtr(observer), observer);
    }

    public void reset() {
        AspenJNI.IEqualizerCapability_reset(swigCPtr, this);
    }

    public void save() {
        AspenJNI.IEqualizerCapability_save(swigCPtr, this);
    }

    public void set(EqualizerConfiguration configuration) {
        AspenJNI.IEqualizerCapability_set(swigCPtr, this, EqualizerConfiguration.getCPtr(configuration), configuration);
    }
}
