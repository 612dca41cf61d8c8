/*
 * Unlike the calibration events, this extends the pressed-no hint branch; it is a stateless
 * singleton that toString names.
 */
package events;

/**
 * Shows the calibration hint snackbar (a volume key was pressed).
 */
public class SnackbarHint extends CalibrationHint {
    public static final SnackbarHint INSTANCE = new SnackbarHint();

    protected SnackbarHint() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
