/*
 * Entry point to a device. Transport events come in through onTransportConnect, onRx and
 * onTransportDisconnect. The IDeviceServiceCallbacks passed on connect declares send plus session
 * established and terminated events. Each capability has a getter paired with a supports query.
 * Every getter call asks native code again and wraps the result in a new Java object, so two calls
 * give two distinct wrappers, each owning its pointer.
 */
package com.telvaza.aspen;

public class IDeviceService {
  /**
   * 0 after delete, and every method below passes it to native code unchanged.
   */
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  public IDeviceService(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IDeviceService obj) {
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
        AspenJNI.delete_IDeviceService(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  public IAncCapability getAncCapability() {
    // A zero pointer becomes null. A non-zero pointer gets a wrapper created as owner, so deleting
    // that wrapper releases it natively. The getters below follow the same rule.
    long cPtr = AspenJNI.IDeviceService_getAncCapability(swigCPtr, this);
    return (cPtr == 0) ? null : new IAncCapability(cPtr, true);
  }

  public ITelvazaTransparencyCapability getTelvazaTransparencyCapability() {
    long cPtr = AspenJNI.IDeviceService_getTelvazaTransparencyCapability(swigCPtr, this);
    return (cPtr == 0) ? null : new ITelvazaTransparencyCapability(cPtr, true);
  }

  public IBatteryCapability getBatteryCapability() {
    long cPtr = AspenJNI.IDeviceService_getBatteryCapability(swigCPtr, this);
    // IBatteryCapability's constructor also builds its IObservableProperty base from the upcast of
    // this pointer.
    return (cPtr == 0) ? null : new IBatteryCapability(cPtr, true);
  }

  public ICalibrationCapability getCalibrationCapability() {
    long cPtr = AspenJNI.IDeviceService_getCalibrationCapability(swigCPtr, this);
    return (cPtr == 0) ? null : new ICalibrationCapability(cPtr, true);
  }

  public IDeviceInfoCapability getDeviceInfoCapability() {
    long cPtr = AspenJNI.IDeviceService_getDeviceInfoCapability(swigCPtr, this);
    return (cPtr == 0) ? null : new IDeviceInfoCapability(cPtr, true);
  }

  public IEqualizerCapability getEqualizerCapability() {
    long cPtr = AspenJNI.IDeviceService_getEqualizerCapability(swigCPtr, this);
    return (cPtr == 0) ? null : new IEqualizerCapability(cPtr, true);
  }

  public IProfileCapability getProfileCapability() {
    long cPtr = AspenJNI.IDeviceService_getProfileCapability(swigCPtr, this);
    return (cPtr == 0) ? null : new IProfileCapability(cPtr, true);
  }

  public ISpatializerCapability getSpatializerCapability() {
    long cPtr = AspenJNI.IDeviceService_getSpatializerCapability(swigCPtr, this);
    return (cPtr == 0) ? null : new ISpatializerCapability(cPtr, true);
  }

  public boolean isConnectionOk() {
    return AspenJNI.IDeviceService_isConnectionOk(swigCPtr, this);
  }

  public void onRx(Uint8Vector data) {
    // The vector goes in as both its native pointer and the Java object; a null vector gives
    // pointer 0.
    AspenJNI.IDeviceService_onRx(swigCPtr, this, Uint8Vector.getCPtr(data), data);
  }

  public void onTransportConnect(IDeviceServiceCallbacks callbacks, long protocolVersion) {
    // callbacks goes in as its native pointer, which is 0 when null, together with the Java object
    // and the protocol version.
    AspenJNI.IDeviceService_onTransportConnect(swigCPtr, this, IDeviceServiceCallbacks.getCPtr(callbacks), callbacks, protocolVersion);
  }

  public void onTransportDisconnect() {
    AspenJNI.IDeviceService_onTransportDisconnect(swigCPtr, this);
  }

  public boolean supportsAncCapability() {
    return AspenJNI.IDeviceService_supportsAncCapability(swigCPtr, this);
  }

  public boolean supportsTelvazaTransparencyCapability() {
    return AspenJNI.IDeviceService_supportsTelvazaTransparencyCapability(swigCPtr, this);
  }

  public boolean supportsBatteryCapability() {
    return AspenJNI.IDeviceService_supportsBatteryCapability(swigCPtr, this);
  }

  public boolean supportsCalibrationCapability() {
    return AspenJNI.IDeviceService_supportsCalibrationCapability(swigCPtr, this);
  }

  public boolean supportsDeviceInfoCapability() {
    return AspenJNI.IDeviceService_supportsDeviceInfoCapability(swigCPtr, this);
  }

  public boolean supportsEqualizerCapability() {
    return AspenJNI.IDeviceService_supportsEqualizerCapability(swigCPtr, this);
  }

  public boolean supportsProfileCapability() {
    return AspenJNI.IDeviceService_supportsProfileCapability(swigCPtr, this);
  }

  public boolean supportsSpatializerCapability() {
    return AspenJNI.IDeviceService_supportsSpatializerCapability(swigCPtr, this);
  }

}
