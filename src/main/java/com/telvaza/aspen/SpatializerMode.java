/*
 * Lists spatializer modes with integer values for AspenJNI; constants declared without arguments
 * number themselves from SwigNext.next, so here they run 0 to 4 in declaration order.
 */
package com.telvaza.aspen;

public enum SpatializerMode {
  SPATIALIZER_MODE_AIRY,
  SPATIALIZER_MODE_MASSIVE,
  SPATIALIZER_MODE_MIDDLE_50,
  SPATIALIZER_MODE_SUBTLE_25_2,
  SPATIALIZER_MODE_MAX;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the value as an array index first, then scans all constants; for example, 2 returns
   * SPATIALIZER_MODE_MIDDLE_50, and an unmatched value throws IllegalArgumentException.
   */
  public static SpatializerMode swigToEnum(int swigValue) {
    SpatializerMode[] swigValues = SpatializerMode.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (SpatializerMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + SpatializerMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private SpatializerMode() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private SpatializerMode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private SpatializerMode(SpatializerMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter lives in a nested class because an enum constructor may not read the enum's own
   * non-constant static fields.
   */
  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
