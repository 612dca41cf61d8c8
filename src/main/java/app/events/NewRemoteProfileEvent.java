/*
 * Carries a profile that is not stored locally and records the headset it came from at the moment
 * the event is built.
 */
package app.events;

import app.bluetooth.BluetoothConnectionManager;
import app.bluetooth.SavedAudioDevice;

import com.telvaza.aspen.ProfileData;

/**
 * The headset holds a profile that is not stored locally; device is the headset it came from.
 */
public final class NewRemoteProfileEvent extends RemoteProfileEvent {
    public final ProfileData profile;
    public final String profileId;
    public final SavedAudioDevice device;

    public NewRemoteProfileEvent(ProfileData profile, String profileId) {
        this.profile = profile;
        this.profileId = profileId;
        BluetoothConnectionManager manager = BluetoothConnectionManager.getInstance();
        // The connected device wins. During a connection attempt the connecting device is used,
        // and if both are null, device is null.
        this.device = manager.connectedDevice != null ? manager.connectedDevice : manager.connectingDevice;
    }
}
