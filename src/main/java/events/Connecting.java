/*
 * Carries the device being connected and compares by value: equal only to an object of exactly
 * this class whose device is equal (two null devices match), with the hash taken from the device
 * alone.
 */
package events;

import app.bluetooth.SavedAudioDevice;

/**
 * Connecting to the given headphones: the list narrows to that one row.
 */
public class Connecting extends ScanEvent {
    public final SavedAudioDevice device;

    public Connecting(SavedAudioDevice device) {
        this.device = device;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && java.util.Objects.equals(device, ((Connecting) obj).device);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(device);
    }
}
