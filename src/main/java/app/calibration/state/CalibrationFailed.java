/*
 * Carries no data; the private constructor leaves INSTANCE as the only object, so it can be
 * compared by identity.
 */
package app.calibration.state;

/**
 * Posted when the calibration aborted or could not start; handled as CalibrationInterrupted.
 */
public final class CalibrationFailed extends events.CalibrationInterrupted {
    public static final CalibrationFailed INSTANCE = new CalibrationFailed();

    private CalibrationFailed() {
    }
}
