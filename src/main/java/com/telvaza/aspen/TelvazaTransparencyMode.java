/*
 * Java mirror of the native transparency-mode enum, which converts between constants and JNI
 * integers. OFF is numbered 0 and ON is numbered 1, in declaration order.
 */
package com.telvaza.aspen;

public enum TelvazaTransparencyMode {
  TELVAZA_TRANSPARENCY_MODE_OFF,
  TELVAZA_TRANSPARENCY_MODE_ON;

  public final int swigValue() {
    return swigValue;
  }

  public static TelvazaTransparencyMode swigToEnum(int swigValue) {
    TelvazaTransparencyMode[] swigValues = TelvazaTransparencyMode.class.getEnumConstants();
    // The index is used only after the bounds check. For example, 1 returns ON, while 2 or -1 fall
    // through and throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TelvazaTransparencyMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TelvazaTransparencyMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TelvazaTransparencyMode() {
    // The counter assigns 0 and then 1 as the constants are created in order.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TelvazaTransparencyMode(int swigValue) {
    this.swigValue = swigValue;
    // An explicit value would reset the counter, so the constants after it would continue from
    // value + 1.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TelvazaTransparencyMode(TelvazaTransparencyMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
