/*
 * A stateless singleton whose toString returns the simple class name, read from the runtime class.
 */
package events;

/**
 * The scan ended without finding headphones.
 */
public class NothingFound extends ScanEvent {
    public static final NothingFound INSTANCE = new NothingFound();

    protected NothingFound() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
