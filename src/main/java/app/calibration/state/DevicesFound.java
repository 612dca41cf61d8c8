/*
 * Only passes the found devices to its parent's constructor and adds no state of its own.
 */
package app.calibration.state;

import java.util.List;

/**
 * Posted with the headphones a scan found; handled as events.DevicesFound.
 */
public final class DevicesFound extends events.DevicesFound {
    public DevicesFound(List devices) {
        super(devices);
    }
}
