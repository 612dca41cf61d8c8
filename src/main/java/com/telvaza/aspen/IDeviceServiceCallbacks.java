/*
 * Abstract handler through which native device-service code reports back. Subclasses implement
 * send, sessionEstablished and sessionTerminated. The no-argument constructor creates the native
 * counterpart and connects it to this object. Ownership of that native object moves through
 * swigRelease, swigReleaseOwnership and swigTakeOwnership. The nested SessionTerminationCause
 * carries an integer value for each cause, used for conversion.
 */
package com.telvaza.aspen;

public abstract class IDeviceServiceCallbacks {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IDeviceServiceCallbacks(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IDeviceServiceCallbacks obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Throws when this wrapper does not own the memory. Otherwise it returns the pointer and leaves
   * this wrapper detached with swigCPtr 0, without freeing the native object. A null argument
   * returns 0.
   */
  public static long swigRelease(IDeviceServiceCallbacks obj) {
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
        AspenJNI.delete_IDeviceServiceCallbacks(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public abstract void send(Uint8Vector pkt);

  public abstract void sessionEstablished();

  public abstract void sessionTerminated(IDeviceServiceCallbacks.SessionTerminationCause cause);

  public IDeviceServiceCallbacks() {
    this(AspenJNI.new_IDeviceServiceCallbacks(), true);
    // Connects the newly created, owned native object to this Java object so the abstract methods
    // receive its calls.
    AspenJNI.IDeviceServiceCallbacks_director_connect(this, swigCPtr, true, true);
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    // Ownership is cleared first, so delete only zeroes swigCPtr.
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    AspenJNI.IDeviceServiceCallbacks_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    AspenJNI.IDeviceServiceCallbacks_change_ownership(this, swigCPtr, true);
  }

  public enum SessionTerminationCause {
    COMMUNICATION_ERROR,
    COMMUNICATION_TIMEOUT,
    AUTHORIZATION_DENIED,
    AUTHORIZATION_TIMEOUT,
    DEVICE_POWERED_OFF,
    NEW_CLIENT_CONNECTED,
    TWS_ROLE_HANDOVER,
    PROTOCOL_VERSION_NOT_SUPPORTED,
    MODEL_ID_MISMATCH;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * First indexes the constants by the value and checks for a match, then falls back to a linear
     * scan, then throws IllegalArgumentException. With values 0 to 8, swigToEnum(2) hits
     * AUTHORIZATION_DENIED by index, while swigToEnum(9) fails both steps and throws.
     */
    public static SessionTerminationCause swigToEnum(int swigValue) {
      SessionTerminationCause[] swigValues = SessionTerminationCause.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (SessionTerminationCause swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + SessionTerminationCause.class + " with value " + swigValue);
    }

    /**
     * Every constant here uses this constructor, so SwigNext.next, which starts at 0, numbers them
     * 0 through 8 in declaration order.
     */
    SessionTerminationCause() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * Resets the counter so that a later constant without an explicit value continues from this
     * value plus one.
     */
    SessionTerminationCause(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    SessionTerminationCause(SessionTerminationCause swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    public static class SwigNext {
      private static int next;

      private SwigNext() {}
    }
  }

}
