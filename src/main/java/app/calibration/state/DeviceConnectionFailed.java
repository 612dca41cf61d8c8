/*
 * Unlike ScanConnectionFailed it carries no device, so one shared INSTANCE serves every failure.
 */
package app.calibration.state;

/**
 * Posted when connecting to the headphones failed; handled as ReconnectFailed.
 */
public final class DeviceConnectionFailed extends events.ReconnectFailed {
    public static final DeviceConnectionFailed INSTANCE = new DeviceConnectionFailed();

    private DeviceConnectionFailed() {
    }
}
