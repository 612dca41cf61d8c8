/*
 * A stateless singleton event; with only one instance, comparing by identity is enough to
 * recognise it.
 */
package app.calibration.state;

/**
 * Posted when the calibration is complete; handled as CalibrationFinished.
 */
public final class CalibrationComplete extends events.CalibrationFinished {
    public static final CalibrationComplete INSTANCE = new CalibrationComplete();

    private CalibrationComplete() {
    }
}
