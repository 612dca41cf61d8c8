/*
 * A singleton event with no payload; every use can share INSTANCE, and toString names only the
 * class, without its package.
 */
package events;

/**
 * Reconnecting failed: the reconnect-failed dialog replaces the reconnecting one.
 */
public class ReconnectFailed extends CalibrationEvent {
    public static final ReconnectFailed INSTANCE = new ReconnectFailed();

    protected ReconnectFailed() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
