/*
 * Java mirror of the native gender enum, which converts between constants and JNI integers. The
 * constants are numbered in declaration order, from MAN=0 to PREFER_NOT_TO_SAY=3.
 */
package com.telvaza.aspen;

public enum Gender {
  MAN,
  WOMAN,
  NON_BINARY,
  PREFER_NOT_TO_SAY;

  public final int swigValue() {
    return swigValue;
  }

  public static Gender swigToEnum(int swigValue) {
    Gender[] swigValues = Gender.class.getEnumConstants();
    // Fast path: because the values match the ordinals, 3 returns PREFER_NOT_TO_SAY directly. A
    // value outside 0 to 3 throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (Gender swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + Gender.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private Gender() {
    // Inserting a constant in the middle would shift the numbers of the constants after it.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private Gender(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private Gender(Gender swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
