/*
 * Compared by device: Objects.equals makes events with equal devices, or two null devices, equal,
 * and Objects.hashCode gives 0 for a null device.
 */
package app.calibration.state;

import app.bluetooth.SavedAudioDevice;

/**
 * Posted when the given headphones disconnected; the scanning screen shows nothing for it.
 */
public final class ScanDeviceDisconnected extends events.IgnoredScanEvent {
    public final SavedAudioDevice device;

    public ScanDeviceDisconnected(SavedAudioDevice device) {
        this.device = device;
    }

    @Override
    public boolean equals(Object obj) {
        // With the class final, instanceof matches only this exact class, so equals is symmetric.
        return obj instanceof ScanDeviceDisconnected && java.util.Objects.equals(device, ((ScanDeviceDisconnected) obj).device);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(device);
    }
}
