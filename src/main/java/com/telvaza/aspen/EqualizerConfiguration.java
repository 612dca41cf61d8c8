/*
 * Java handle to a native equalizer configuration that holds one signed-byte gain per band. Each
 * setter and getter forwards to AspenJNI with the native pointer, so the values live only on the
 * native side. An object made with the no-argument constructor owns its native memory and frees it
 * in delete, which finalize also calls. A wrapper built from an existing pointer frees it only
 * when it is told that it owns it.
 */
package com.telvaza.aspen;

/**
 * Gains of the nine equalizer bands, from 63 Hz to 16 kHz, as signed bytes.
 */
public class EqualizerConfiguration {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public EqualizerConfiguration(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(EqualizerConfiguration obj) {
    // Maps a null wrapper to pointer 0 for native calls.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The pointer is zeroed even when it isn't owned, so a second delete, for example from
    // finalize after an explicit call, does nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native free, so the free cannot run twice.
        swigCMemOwn = false;
        AspenJNI.delete_EqualizerConfiguration(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * All bands start at 0.
   */
  public EqualizerConfiguration() {
    // Creates the native object and takes ownership of it.
    this(AspenJNI.new_EqualizerConfiguration(), true);
  }

  public void set63hz(byte gain) {
    // The gain is a signed byte, so only -128 to 127 can be passed. A wider int has to be cast,
    // and a cast value wraps, for example 200 becomes -56.
    AspenJNI.EqualizerConfiguration_set63hz(swigCPtr, this, gain);
  }

  public void set125hz(byte gain) {
    AspenJNI.EqualizerConfiguration_set125hz(swigCPtr, this, gain);
  }

  public void set250hz(byte gain) {
    AspenJNI.EqualizerConfiguration_set250hz(swigCPtr, this, gain);
  }

  public void set500hz(byte gain) {
    AspenJNI.EqualizerConfiguration_set500hz(swigCPtr, this, gain);
  }

  public void set1000hz(byte gain) {
    AspenJNI.EqualizerConfiguration_set1000hz(swigCPtr, this, gain);
  }

  public void set2000hz(byte gain) {
    AspenJNI.EqualizerConfiguration_set2000hz(swigCPtr, this, gain);
  }

  public void set4000hz(byte gain) {
    AspenJNI.EqualizerConfiguration_set4000hz(swigCPtr, this, gain);
  }

  public void set8000hz(byte gain) {
    AspenJNI.EqualizerConfiguration_set8000hz(swigCPtr, this, gain);
  }

  public void set16000hz(byte gain) {
    AspenJNI.EqualizerConfiguration_set16000hz(swigCPtr, this, gain);
  }

  public byte get63hz() {
    // Reads the current gain from native memory on every call, since nothing is cached in Java.
    return AspenJNI.EqualizerConfiguration_get63hz(swigCPtr, this);
  }

  public byte get125hz() {
    return AspenJNI.EqualizerConfiguration_get125hz(swigCPtr, this);
  }

  public byte get250hz() {
    return AspenJNI.EqualizerConfiguration_get250hz(swigCPtr, this);
  }

  public byte get500hz() {
    return AspenJNI.EqualizerConfiguration_get500hz(swigCPtr, this);
  }

  public byte get1000hz() {
    return AspenJNI.EqualizerConfiguration_get1000hz(swigCPtr, this);
  }

  public byte get2000hz() {
    return AspenJNI.EqualizerConfiguration_get2000hz(swigCPtr, this);
  }

  public byte get4000hz() {
    return AspenJNI.EqualizerConfiguration_get4000hz(swigCPtr, this);
  }

  public byte get8000hz() {
    return AspenJNI.EqualizerConfiguration_get8000hz(swigCPtr, this);
  }

  public byte get16000hz() {
    return AspenJNI.EqualizerConfiguration_get16000hz(swigCPtr, this);
  }

}
