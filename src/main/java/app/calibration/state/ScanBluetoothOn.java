/*
 * The mirror of ScanBluetoothOff: one shared INSTANCE, no fields, and the same parent type.
 */
package app.calibration.state;

/**
 * Posted when Bluetooth is turned on; the scanning screen shows nothing for it.
 */
public final class ScanBluetoothOn extends events.IgnoredScanEvent {
    public static final ScanBluetoothOn INSTANCE = new ScanBluetoothOn();

    private ScanBluetoothOn() {
    }
}
