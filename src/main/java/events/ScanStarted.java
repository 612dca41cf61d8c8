/*
 * A fieldless singleton; toString returns getClass().getSimpleName(), so the text is the bare
 * class name.
 */
package events;

/**
 * Scanning for headphones started.
 */
public class ScanStarted extends ScanEvent {
    public static final ScanStarted INSTANCE = new ScanStarted();

    protected ScanStarted() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
