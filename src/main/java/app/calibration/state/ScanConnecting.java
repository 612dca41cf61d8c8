/*
 * Adds nothing of its own; the device is passed straight to the parent constructor.
 */
package app.calibration.state;

import app.bluetooth.SavedAudioDevice;

/**
 * Posted when connecting to the given headphones starts; handled as Connecting.
 */
public final class ScanConnecting extends events.Connecting {
    public ScanConnecting(SavedAudioDevice device) {
        super(device);
    }
}
