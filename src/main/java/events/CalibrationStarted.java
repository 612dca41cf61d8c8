/*
 * Used through the shared INSTANCE; with no equals override, two values match only when they are
 * the same object.
 */
package events;

/**
 * A tone is playing: the animation runs and the answer buttons come back.
 */
public class CalibrationStarted extends CalibrationEvent {
    public static final CalibrationStarted INSTANCE = new CalibrationStarted();

    protected CalibrationStarted() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
