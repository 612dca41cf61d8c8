/*
 * Keeps the list it is given, not a copy; equality and hash follow the list's contents, so later
 * changes to that list change this event too.
 */
package events;

import java.util.List;

/**
 * The scan found these headphones: the list shows them.
 */
public class DevicesFound extends ScanEvent {
    public final List devices;

    public DevicesFound(List devices) {
        this.devices = devices;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && java.util.Objects.equals(devices, ((DevicesFound) obj).devices);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(devices);
    }
}
