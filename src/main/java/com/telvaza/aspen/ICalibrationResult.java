/*
 * Holds a pointer to a native calibration result and frees it in delete only while this wrapper
 * owns it. finalize takes the same path.
 */
package com.telvaza.aspen;

public class ICalibrationResult {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  public ICalibrationResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AspenJNI.delete_ICalibrationResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  public ICalibrationResult() {
    // Creates a new native result that this wrapper owns.
    this(AspenJNI.new_ICalibrationResult(), true);
  }

}
