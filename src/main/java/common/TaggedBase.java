/*
 * Both fields are public and final, set once by the constructor with no checks, so a null manager
 * is kept as given.
 */
package common;

/**
 * Base of BredrConnectionManager: a tag and the system BluetoothManager it connects with.
 */
public class TaggedBase {
    public final int tag;
    public final Object bluetoothManager;

    public TaggedBase(int tag, Object bluetoothManager) {
        this.tag = tag;
        this.bluetoothManager = bluetoothManager;
    }
}
