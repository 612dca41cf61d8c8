/*
 * Holds no fields, so the one INSTANCE serves every use; toString gives the runtime class's simple
 * name.
 */
package events;

/**
 * No tone is playing: the animation pauses.
 */
public class CalibrationPaused extends CalibrationEvent {
    public static final CalibrationPaused INSTANCE = new CalibrationPaused();

    protected CalibrationPaused() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
