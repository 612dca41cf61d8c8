/*
 * Abstract base for calibration event handlers that native code calls. Subclasses implement the
 * eight abstract event methods. The no-argument constructor creates the native counterpart and
 * connects it to this object. Ownership of that native object moves through swigRelease,
 * swigReleaseOwnership and swigTakeOwnership, and delete frees it only while this wrapper owns it.
 */
package com.telvaza.aspen;

public abstract class ICalibrationCapabilityCallbacks {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ICalibrationCapabilityCallbacks(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationCapabilityCallbacks obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Throws if this wrapper does not own the memory. Otherwise it clears ownership, so the
   * following delete only zeroes swigCPtr without freeing, and it returns the pointer. A null
   * argument returns 0.
   */
  public static long swigRelease(ICalibrationCapabilityCallbacks obj) {
    long ptr = 0;
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      ptr = obj.swigCPtr;
      obj.swigCMemOwn = false;
      obj.delete();
    }
    return ptr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AspenJNI.delete_ICalibrationCapabilityCallbacks(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public abstract void aborted(CalibrationCapabilityAbortReason reason);

  public abstract void calibrationComplete();

  public abstract void calibrationDowntime();

  public abstract void channelComplete();

  public abstract void interruptedPeerDisconnected();

  public abstract void peerConnected();

  public abstract void toneNotPlaying();

  public abstract void tonePlaying();

  public ICalibrationCapabilityCallbacks() {
    // The native object is created as owned and then connected, so native calls reach this
    // object's overrides.
    this(AspenJNI.new_ICalibrationCapabilityCallbacks(), true);
    AspenJNI.ICalibrationCapabilityCallbacks_director_connect(this, swigCPtr, true, true);
  }

  public void swigDirectorDisconnect() {
    // Clearing ownership first makes delete detach this wrapper without freeing the native object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // Updates both the flag here and the ownership record on the native side.
    AspenJNI.ICalibrationCapabilityCallbacks_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    AspenJNI.ICalibrationCapabilityCallbacks_change_ownership(this, swigCPtr, true);
  }

}
