/*
 * Equality goes by device only: two events match when their devices are equal or both null, and
 * hashCode hashes the same device, so the two methods agree.
 */
package app.calibration.state;

import app.bluetooth.SavedAudioDevice;

/**
 * Posted when the given headphones connected; handled as Connected.
 */
public final class ScanConnected extends events.Connected {
    public final SavedAudioDevice device;

    public ScanConnected(SavedAudioDevice device) {
        this.device = device;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ScanConnected && java.util.Objects.equals(device, ((ScanConnected) obj).device);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(device);
    }
}
