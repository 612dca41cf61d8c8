/*
 * Owns the classic Bluetooth connection. A dedicated handler thread serialises connect and
 * disconnect work, and the fields hold the current socket and its reader thread, which other
 * classes read in order to send data. postConnect and postDisconnect only queue tasks; the work
 * itself runs later on that thread, in the order it was posted.
 */
package app.bluetooth;

import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.HandlerThread;

import app.profile.TaskRunnable;
import app.tasks.TaskRunner;

import common.TaggedBase;

public final class BredrConnectionManager extends TaggedBase {
    public static final int NO_ERROR = 0;
    public final BredrCallbacks callbacks;
    public final Handler handler;
    public SocketReaderThread connectionThread = null;
    public BluetoothSocket socket = null;

    public BredrConnectionManager(BluetoothManager bluetoothManager, BredrCallbacks callbacks) {
        super(6, bluetoothManager);
        HandlerThread handlerThread = new HandlerThread("BREDRHandlerThread");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        this.callbacks = callbacks;
    }

    public final synchronized void postConnect(SavedAudioDevice savedAudioDevice) {
        this.handler.post(new TaskRunnable(this, 14, savedAudioDevice));
    }

    public final synchronized void postDisconnect() {
        this.handler.post(new TaskRunner(15, this));
    }
}
