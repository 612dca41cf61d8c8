/*
 * Callbacks for connection progress, listed devices and scan start and stop; only onDeviceSelected
 * has a default, empty body, so implementers may leave it out.
 */
package app.bluetooth;

import java.util.List;

public interface ConnectionListener {
    void onConnecting(SavedAudioDevice device);

    void onConnected(SavedAudioDevice device);

    void onDeviceDisconnected(SavedAudioDevice device);

    void onDevicesListed(List devices);

    default void onDeviceSelected(SavedAudioDevice device) {}

    void onConnectionFailed(SavedAudioDevice device);

    void onScanStarted();

    void onScanStopped();
}
