/*
 * One shared INSTANCE carries this signal; toString reads getClass at call time, so it prints the
 * runtime class's simple name.
 */
package events;

/**
 * The headphones are connected again: the reconnected dialog replaces the reconnecting one.
 */
public class CalibrationState extends CalibrationEvent {
    public static final CalibrationState INSTANCE = new CalibrationState();

    protected CalibrationState() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
