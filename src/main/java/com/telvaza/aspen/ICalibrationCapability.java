/*
 * Wraps a native calibration session. start hands a callbacks object to native code, and pause,
 * resume, stop and the yes/no answers pass straight through. Progress, status and result are read
 * back the same way. Every call passes swigCPtr, which delete sets to 0 once the native object is
 * released.
 */
package com.telvaza.aspen;

public class ICalibrationCapability {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  public ICalibrationCapability(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationCapability obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The flag is cleared and swigCPtr is zeroed under the lock, so a later call, or finalize
    // after an explicit delete, never releases the native object twice.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AspenJNI.delete_ICalibrationCapability(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  public long getProgress() {
    return AspenJNI.ICalibrationCapability_getProgress(swigCPtr, this);
  }

  public ICalibrationResult getResult() {
    long cPtr = AspenJNI.ICalibrationCapability_getResult(swigCPtr, this);
    // A zero native pointer maps to null; otherwise the new ICalibrationResult owns the pointer
    // and releases it on its own delete.
    return (cPtr == 0) ? null : new ICalibrationResult(cPtr, true);
  }

  public CalibrationCapabilityStatus getStatus() {
    // The native integer is mapped through CalibrationCapabilityStatus.swigToEnum.
    return CalibrationCapabilityStatus.swigToEnum(AspenJNI.ICalibrationCapability_getStatus(swigCPtr, this));
  }

  public void pause() {
    AspenJNI.ICalibrationCapability_pause(swigCPtr, this);
  }

  public boolean resume() {
    return AspenJNI.ICalibrationCapability_resume(swigCPtr, this);
  }

  public boolean start(ICalibrationCapabilityCallbacks callbacks) {
    // A null callbacks object is passed as pointer 0 next to the Java reference.
    return AspenJNI.ICalibrationCapability_start(swigCPtr, this, ICalibrationCapabilityCallbacks.getCPtr(callbacks), callbacks);
  }

  public void stop() {
    AspenJNI.ICalibrationCapability_stop(swigCPtr, this);
  }

  public void userPressedNo() {
    AspenJNI.ICalibrationCapability_userPressedNo(swigCPtr, this);
  }

  public void userPressedYes() {
    AspenJNI.ICalibrationCapability_userPressedYes(swigCPtr, this);
  }

}
