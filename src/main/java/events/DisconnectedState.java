/*
 * Has no state of its own, so INSTANCE is the only value callers need; toString returns the simple
 * name.
 */
package events;

/**
 * The headphones disconnected: the reconnecting dialog shows.
 */
public class DisconnectedState extends CalibrationEvent {
    public static final DisconnectedState INSTANCE = new DisconnectedState();

    protected DisconnectedState() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
