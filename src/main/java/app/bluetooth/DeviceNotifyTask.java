/*
 * Carries one connection event for one listener, so it can be posted to a handler and delivered
 * later. The action code picks the callback: 0, 1, 2 and 4 map to connected, connecting, selected
 * and failed. Any other code, such as the 3 the broadcaster uses, is delivered as a disconnect.
 */
package app.bluetooth;

public final class DeviceNotifyTask implements Runnable {
    public final int action;
    public final ConnectionListener listener;
    public final SavedAudioDevice audioDevice;

    public DeviceNotifyTask(ConnectionListener listener, SavedAudioDevice audioDevice, int action) {
        this.action = action;
        this.listener = listener;
        this.audioDevice = audioDevice;
    }

    @Override
    public final void run() {
        int action = this.action;
        SavedAudioDevice audioDevice = this.audioDevice;
        ConnectionListener listener = this.listener;
        switch (action) {
            case 0:
                listener.onConnected(audioDevice);
                return;
            case 1:
                listener.onConnecting(audioDevice);
                return;
            case 2:
                listener.onDeviceSelected(audioDevice);
                return;
            case 4:
                listener.onConnectionFailed(audioDevice);
                return;
            default:
                listener.onDeviceDisconnected(audioDevice);
                return;
        }
    }
}
