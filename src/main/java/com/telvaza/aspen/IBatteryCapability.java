/*
 * Wraps a native battery capability behind the pointer in swigCPtr, layered over an
 * IObservableProperty wrapper that gets the upcast pointer and always owns its own reference.
 * delete releases the derived native object first, and only while it is owned, and then releases
 * the base. finalize takes the same path.
 */
package com.telvaza.aspen;

public class IBatteryCapability extends IObservableProperty {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  public IBatteryCapability(long cPtr, boolean cMemoryOwn) {
    super(AspenJNI.IBatteryCapability_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IBatteryCapability obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Zeroing swigCPtr means a second delete, from finalize or an explicit call, skips the native
    // release at this level.
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        AspenJNI.delete_IBatteryCapability(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void swigSetCMemOwn(boolean own) {
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  public static String getObservableEventBatteryLevel() {
    return AspenJNI.IBatteryCapability_getObservableEventBatteryLevel();
  }

  public IntVector getLevel() {
    // The IntVector is built as owner of the native vector, so deleting that IntVector releases
    // it.
    return new IntVector(AspenJNI.IBatteryCapability_getLevel(swigCPtr, this), true);
  }

  public void requestBatteryLevel() {
    AspenJNI.IBatteryCapability_requestBatteryLevel(swigCPtr, this);
  }

}
