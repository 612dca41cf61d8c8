/*
 * Wraps a native manager through AspenJNI, holding only its pointer. Each method passes that
 * pointer and this wrapper to one JNI call and returns the result. A wrapper built with cMemoryOwn
 * true hands the pointer to AspenJNI.delete_AspenManager once, on delete or on finalization. A
 * wrapper built without ownership only drops the pointer. The factory methods turn a zero pointer
 * into null and otherwise return a new wrapper that owns its object.
 */
package com.telvaza.aspen;

/**
 * Global entry point: the model table keyed by BR/EDR service UUID, device services for
 * connections, and the profile store.
 */
public class AspenManager {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public AspenManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AspenManager obj) {
    // A null wrapper gives 0, the same value that the factory methods below turn into null.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The ownership flag is cleared and the pointer is zeroed, so a later call does nothing.
        // That covers finalize running after an explicit delete.
        swigCMemOwn = false;
        AspenJNI.delete_AspenManager(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean audioDeviceSupported(String bredrUuid) {
    return AspenJNI.AspenManager_audioDeviceSupported(swigCPtr, this, bredrUuid);
  }

  public int modelIdFromBredrUuid(String bredrUuid) {
    return AspenJNI.AspenManager_modelIdFromBredrUuid(swigCPtr, this, bredrUuid);
  }

  /**
   * Each call creates a new service, owned by the returned wrapper.
   */
  public IDeviceService createDeviceService(int modelId) {
    long cPtr = AspenJNI.AspenManager_createDeviceService(swigCPtr, this, modelId);
    return (cPtr == 0) ? null : new IDeviceService(cPtr, true);
  }

  public boolean supportsProfileService() {
    return AspenJNI.AspenManager_supportsProfileService(swigCPtr, this);
  }

  public IProfileService getProfileService() {
    long cPtr = AspenJNI.AspenManager_getProfileService(swigCPtr, this);
    return (cPtr == 0) ? null : new IProfileService(cPtr, true);
  }

  public String getVersion() {
    return AspenJNI.AspenManager_getVersion(swigCPtr, this);
  }

}
