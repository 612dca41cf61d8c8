/*
 * Controls a native transparency capability. Gain and mode are set and read through native calls,
 * and personalization is switched on and off. Observers are added and removed as IPropertyObserver
 * pointers. The static getters return event names from native code for the sync and confirmation
 * events. As with the other capability wrappers, its IObservableProperty base receives the upcast
 * pointer and always owns it.
 */
package com.telvaza.aspen;

public class ITelvazaTransparencyCapability extends IObservableProperty {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  public ITelvazaTransparencyCapability(long cPtr, boolean cMemoryOwn) {
    super(AspenJNI.ITelvazaTransparencyCapability_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITelvazaTransparencyCapability obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        AspenJNI.delete_ITelvazaTransparencyCapability(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base is released after the derived level, even when swigCPtr was already 0.
    super.delete();
  }

  public void swigSetCMemOwn(boolean own) {
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  public static String getObservableEventActivatePersonalizationConfirmation() {
    return AspenJNI.ITelvazaTransparencyCapability_getObservableEventActivatePersonalizationConfirmation();
  }

  public static String getObservableEventConfigureConfirmation() {
    return AspenJNI.ITelvazaTransparencyCapability_getObservableEventConfigureConfirmation();
  }

  public static String getObservableEventDeactivatePersonalizationConfirmation() {
    return AspenJNI.ITelvazaTransparencyCapability_getObservableEventDeactivatePersonalizationConfirmation();
  }

  public static String getObservableEventSyncComplete() {
    return AspenJNI.ITelvazaTransparencyCapability_getObservableEventSyncComplete();
  }

  public void activatePersonalization() {
    AspenJNI.ITelvazaTransparencyCapability_activatePersonalization(swigCPtr, this);
  }

  public void addObserver(IPropertyObserver observer) {
    // The observer goes in as its native pointer, which is 0 when null, together with the Java
    // object.
    AspenJNI.ITelvazaTransparencyCapability_addObserver(swigCPtr, this, IPropertyObserver.getCPtr(observer), observer);
  }

  public void deactivatePersonalization() {
    AspenJNI.ITelvazaTransparencyCapability_deactivatePersonalization(swigCPtr, this);
  }

  public int getGain() {
    return AspenJNI.ITelvazaTransparencyCapability_getGain(swigCPtr, this);
  }

  public TelvazaTransparencyMode getMode() {
    return TelvazaTransparencyMode.swigToEnum(AspenJNI.ITelvazaTransparencyCapability_getMode(swigCPtr, this));
  }

  public boolean isPersonalizationActivated() {
    return AspenJNI.ITelvazaTransparencyCapability_isPersonalizationActivated(swigCPtr, this);
  }

  public boolean remoteDeviceInSync() {
    return AspenJNI.ITelvazaTransparencyCapability_remoteDeviceInSync(swigCPtr, this);
  }

  public void removeObserver(IPropertyObserver observer) {
    // Converts the observer the same way addObserver does.
    AspenJNI.ITelvazaTransparencyCapability_removeObserver(swigCPtr, this, IPropertyObserver.getCPtr(observer), observer);
  }

  public void setGain(int gain) {
    // The gain is passed unchanged; no range check happens on the Java side.
    AspenJNI.ITelvazaTransparencyCapability_setGain(swigCPtr, this, gain);
  }

  public void setMode(TelvazaTransparencyMode mode) {
    // The mode goes to native code as its swigValue integer, so a null mode throws
    // NullPointerException before any native call.
    AspenJNI.ITelvazaTransparencyCapability_setMode(swigCPtr, this, mode.swigValue());
  }

}
