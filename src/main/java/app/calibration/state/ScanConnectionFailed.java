/*
 * Keeps the device itself rather than passing it up, and compares by it: equal devices, or two
 * nulls, make equal events.
 */
package app.calibration.state;

import app.bluetooth.SavedAudioDevice;

/**
 * Posted when connecting to the given headphones failed; handled as ConnectFailed.
 */
public final class ScanConnectionFailed extends events.ConnectFailed {
    public final SavedAudioDevice device;

    public ScanConnectionFailed(SavedAudioDevice device) {
        this.device = device;
    }

    @Override
    public boolean equals(Object obj) {
        // Because the class is final, instanceof cannot match a subclass here, so equals stays
        // symmetric.
        return obj instanceof ScanConnectionFailed && java.util.Objects.equals(device, ((ScanConnectionFailed) obj).device);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(device);
    }
}
