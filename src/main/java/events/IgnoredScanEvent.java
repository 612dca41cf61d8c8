/*
 * A singleton placeholder: INSTANCE is shared, and identity alone tells it apart from other scan
 * events.
 */
package events;

/**
 * A scan event the scanning screen does not show.
 */
public class IgnoredScanEvent extends ScanEvent {
    public static final IgnoredScanEvent INSTANCE = new IgnoredScanEvent();

    protected IgnoredScanEvent() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
