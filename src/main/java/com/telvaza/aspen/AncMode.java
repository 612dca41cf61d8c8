/*
 * Java mirror of the native noise-control enum. Each constant carries the integer used across JNI,
 * and swigToEnum maps such integers back to constants.
 */
package com.telvaza.aspen;

/**
 * Noise control mode of the headset. UNDEFINED until the headset has reported its mode.
 */
public enum AncMode {
  OFF,
  ON,
  TRANSPARENCY,
  UNDEFINED;

  public final int swigValue() {
    return swigValue;
  }

  public static AncMode swigToEnum(int swigValue) {
    AncMode[] swigValues = AncMode.class.getEnumConstants();
    // Fast path for when values run 0, 1, 2 and so on, so that the index equals the value.
    // Otherwise a linear search runs, and a value no constant has throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (AncMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + AncMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private AncMode() {
    // A constant with no explicit value takes the next counter value, here OFF=0, ON=1,
    // TRANSPARENCY=2 and UNDEFINED=3.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private AncMode(int swigValue) {
    this.swigValue = swigValue;
    // An explicit value resets the counter, so the constants after it continue from value + 1.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private AncMode(AncMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
