/*
 * A shared stateless INSTANCE; identity equality and a simple-name toString are all it carries.
 */
package events;

/**
 * A scan event the scanning screen does not handle.
 */
public class UnhandledScanEvent extends ScanEvent {
    public static final UnhandledScanEvent INSTANCE = new UnhandledScanEvent();

    protected UnhandledScanEvent() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
