/*
 * Has the same simple name as its parent, so code that names both must qualify one; its single
 * INSTANCE carries no data.
 */
package app.calibration.state;

/**
 * Posted when the headphones are connected (again); handled as events.CalibrationState.
 */
public final class CalibrationState extends events.CalibrationState {
    public static final CalibrationState INSTANCE = new CalibrationState();

    private CalibrationState() {
    }
}
