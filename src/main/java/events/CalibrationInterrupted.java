/*
 * Stateless and shared through INSTANCE; the protected constructor still allows subclasses, whose
 * toString would print their own simple name.
 */
package events;

/**
 * The calibration stopped before its end: the interrupted dialog shows.
 */
public class CalibrationInterrupted extends CalibrationEvent {
    public static final CalibrationInterrupted INSTANCE = new CalibrationInterrupted();

    protected CalibrationInterrupted() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
