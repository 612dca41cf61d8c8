/*
 * Delivers one scan-state event to one listener when posted to a handler: code 0 calls
 * onScanStarted, and any other code, such as 1 from ListenerBroadcaster, calls onScanStopped.
 */
package app.bluetooth;

public final class StateNotifyTask implements Runnable {
    public final int action;
    public final ConnectionListener listener;

    public StateNotifyTask(ConnectionListener connectionListener, int action) {
        this.action = action;
        this.listener = connectionListener;
    }

    @Override
    public final void run() {
        int action = this.action;
        ConnectionListener connectionListener = this.listener;
        switch (action) {
            case 0:
                connectionListener.onScanStarted();
                return;
            default:
                connectionListener.onScanStopped();
                return;
        }
    }
}
