/*
 * Shared as INSTANCE with no fields; toString yields just the simple class name.
 */
package events;

/**
 * The chosen headphones are connected.
 */
public class Connected extends ScanEvent {
    public static final Connected INSTANCE = new Connected();

    protected Connected() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
