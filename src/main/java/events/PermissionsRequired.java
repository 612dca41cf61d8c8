/*
 * Shared INSTANCE with no fields; equality is identity, and toString prints the simple class name.
 */
package events;

/**
 * Scanning needs the Bluetooth permissions first.
 */
public class PermissionsRequired extends ScanEvent {
    public static final PermissionsRequired INSTANCE = new PermissionsRequired();

    protected PermissionsRequired() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
