/*
 * Wraps a native device-information capability that reports build info, device type and volume
 * level. It is layered over IObservableProperty, whose wrapper is given the upcast pointer and
 * always owns it. swigSetCMemOwn sets the derived and base ownership flags together.
 */
package com.telvaza.aspen;

public class IDeviceInfoCapability extends IObservableProperty {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  public IDeviceInfoCapability(long cPtr, boolean cMemoryOwn) {
    super(AspenJNI.IDeviceInfoCapability_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IDeviceInfoCapability obj) {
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
        AspenJNI.delete_IDeviceInfoCapability(swigCPtr);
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

  public String getBuildInfo() {
    return AspenJNI.IDeviceInfoCapability_getBuildInfo(swigCPtr, this);
  }

  public DeviceType getDeviceType() {
    return DeviceType.swigToEnum(AspenJNI.IDeviceInfoCapability_getDeviceType(swigCPtr, this));
  }

  public static String getObservableEventVolumeLevel() {
    return AspenJNI.IDeviceInfoCapability_getObservableEventVolumeLevel();
  }

  public byte getVolumeLevel() {
    // A Java byte is signed, so the returned value lies between -128 and 127.
    return AspenJNI.IDeviceInfoCapability_getVolumeLevel(swigCPtr, this);
  }

}
