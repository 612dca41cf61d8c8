/*
 * Java mirror of the native enum of calibration abort reasons, which converts between constants
 * and the integers passed through JNI. Its single constant, CONNECTION_LOST, gets the value 0 from
 * the counter.
 */
package com.telvaza.aspen;

public enum CalibrationCapabilityAbortReason {
  CONNECTION_LOST;

  public final int swigValue() {
    return swigValue;
  }

  public static CalibrationCapabilityAbortReason swigToEnum(int swigValue) {
    CalibrationCapabilityAbortReason[] swigValues = CalibrationCapabilityAbortReason.class.getEnumConstants();
    // The value is used as an array index only after the bounds check. Any value except 0 fails
    // both lookups and throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CalibrationCapabilityAbortReason swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CalibrationCapabilityAbortReason.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CalibrationCapabilityAbortReason() {
    // Numbering starts at 0 because the counter's initial value is 0.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CalibrationCapabilityAbortReason(int swigValue) {
    this.swigValue = swigValue;
    // Later constants would continue from the explicit value + 1.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CalibrationCapabilityAbortReason(CalibrationCapabilityAbortReason swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
