/*
 * A data-free singleton; compare against INSTANCE by identity, since equals comes from Object.
 */
package events;

/**
 * Connecting to the chosen headphones failed.
 */
public class ConnectFailed extends ScanEvent {
    public static final ConnectFailed INSTANCE = new ConnectFailed();

    protected ConnectFailed() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
