package com.telvaza.aspen;

/**
 * Module class holding the SDK's global functions.
 */
public class Aspen {
  /**
   * The manager is a native singleton, so the wrapper never owns it.
   */
  public static AspenManager getManager() {
    long cPtr = AspenJNI.getManager();
    return (cPtr == 0) ? null : new AspenManager(cPtr, false);
  }

}
