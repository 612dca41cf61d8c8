/*
 * Wraps a native graph built from two FloatVector series and a UintVector of frequencies, reached
 * through AspenJNI. It follows the same ownership rules as the list wrappers: delete or finalize
 * frees it only while swigCMemOwn is set, and swigRelease clears the flag to hand the handle off.
 */
package com.telvaza.aspen;

public class ProfileGraph {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public ProfileGraph(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ProfileGraph obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(ProfileGraph obj) {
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
        AspenJNI.delete_ProfileGraph(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ProfileGraph(FloatVector left, FloatVector right, UintVector frequencies) {
    this(AspenJNI.new_ProfileGraph(FloatVector.getCPtr(left), left, FloatVector.getCPtr(right), right, UintVector.getCPtr(frequencies), frequencies), true);
  }

  /**
   * Each getter call builds a new FloatVector or UintVector that owns the returned handle, so each
   * result is freed separately through its own delete.
   */
  public FloatVector getLeft() {
    return new FloatVector(AspenJNI.ProfileGraph_getLeft(swigCPtr, this), true);
  }

  public FloatVector getRight() {
    return new FloatVector(AspenJNI.ProfileGraph_getRight(swigCPtr, this), true);
  }

  public UintVector getFrequencies() {
    return new UintVector(AspenJNI.ProfileGraph_getFrequencies(swigCPtr, this), true);
  }

}
