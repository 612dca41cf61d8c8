/*
 * A singleton event with no data: INSTANCE is shared, equality is by identity, and toString prints
 * the simple class name.
 */
package events;

/**
 * Both ears are done: the screen moves on to saving the profile.
 */
public class CalibrationFinished extends CalibrationEvent {
    public static final CalibrationFinished INSTANCE = new CalibrationFinished();

    protected CalibrationFinished() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
