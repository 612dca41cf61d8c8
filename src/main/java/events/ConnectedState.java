/*
 * A fieldless event reached through INSTANCE; its text form is the simple class name, with no
 * package.
 */
package events;

/**
 * Only part of the headphones is connected (a transitional disconnect): the reconnecting dialog shows.
 */
public class ConnectedState extends CalibrationEvent {
    public static final ConnectedState INSTANCE = new ConnectedState();

    protected ConnectedState() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
