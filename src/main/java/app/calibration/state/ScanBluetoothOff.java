/*
 * A dataless singleton paired with ScanBluetoothOn; the two share the same parent type.
 */
package app.calibration.state;

/**
 * Posted when Bluetooth is turned off; the scanning screen shows nothing for it.
 */
public final class ScanBluetoothOff extends events.IgnoredScanEvent {
    public static final ScanBluetoothOff INSTANCE = new ScanBluetoothOff();

    private ScanBluetoothOff() {
    }
}
