/*
 * Java mirror of the native calibration status enum, which converts between constants and JNI
 * integers. The constants are numbered in declaration order from IDLE=0 to ABORTED=4.
 */
package com.telvaza.aspen;

/**
 * IDLE before start and after stop, FINISHED once both ears are done.
 */
public enum CalibrationCapabilityStatus {
  IDLE,
  RUNNING,
  PAUSED,
  FINISHED,
  ABORTED;

  public final int swigValue() {
    return swigValue;
  }

  public static CalibrationCapabilityStatus swigToEnum(int swigValue) {
    CalibrationCapabilityStatus[] swigValues = CalibrationCapabilityStatus.class.getEnumConstants();
    // For example, 2 returns PAUSED straight from the array. Values such as -1 or 5 fall through
    // to the loop and then throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CalibrationCapabilityStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CalibrationCapabilityStatus.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CalibrationCapabilityStatus() {
    // Each implicit constant takes the counter value and then increments it, so the order of the
    // declarations fixes the native numbers.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CalibrationCapabilityStatus(int swigValue) {
    this.swigValue = swigValue;
    // The counter continues after an explicit value, so the constants that follow stay consecutive
    // from it.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CalibrationCapabilityStatus(CalibrationCapabilityStatus swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
