/*
 * Java wrapper for the native noise-control capability, built on IObservableProperty. It keeps its
 * own pointer and ownership flag beside those of the base. The base gets an upcast pointer, and
 * delete releases the derived side first and then the base. The mode getter and setter convert
 * AncMode to and from its JNI integer.
 */
package com.telvaza.aspen;

public class IAncCapability extends IObservableProperty {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  public IAncCapability(long cPtr, boolean cMemoryOwn) {
    // The base always owns the upcast pointer, while this class's own ownership follows
    // cMemoryOwn.
    super(AspenJNI.IAncCapability_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IAncCapability obj) {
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
        AspenJNI.delete_IAncCapability(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base's delete runs every time, so both pointers end up zeroed.
    super.delete();
  }

  public void swigSetCMemOwn(boolean own) {
    swigCMemOwnDerived = own;
    // Keeps both ownership flags in step.
    super.swigSetCMemOwn(own);
  }

  public static String getObservableEventReceivedAncMode() {
    return AspenJNI.IAncCapability_getObservableEventReceivedAncMode();
  }

  public static String getObservableEventSetAncMode() {
    return AspenJNI.IAncCapability_getObservableEventSetAncMode();
  }

  /**
   * The mode last reported by the headset.
   */
  public AncMode getAncMode() {
    // An integer that AncMode doesn't know makes swigToEnum throw IllegalArgumentException.
    return AncMode.swigToEnum(AspenJNI.IAncCapability_getAncMode(swigCPtr, this));
  }

  public void setAncMode(AncMode mode) {
    // The mode crosses JNI as its integer value.
    AspenJNI.IAncCapability_setAncMode(swigCPtr, this, mode.swigValue());
  }

}
