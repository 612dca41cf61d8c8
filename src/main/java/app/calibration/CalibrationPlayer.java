/*
 * A constant holder that cannot be instantiated; DEFAULT_FLAGS is a compile-time constant of 0.
 */
package app.calibration;

/**
 * Holds the flags the calibration's focus and dialog listeners read.
 */
public final class CalibrationPlayer {
    public static final int DEFAULT_FLAGS = 0;

    private CalibrationPlayer() {
    }
}
