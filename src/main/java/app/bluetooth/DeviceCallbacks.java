/*
 * Receives callbacks from the device protocol session and applies them to the connection manager.
 * Outgoing frames are written to the reader thread's socket stream, and an established session
 * sets connection state 3. A terminated session decides whether auto-reconnect stays on, then
 * disconnects. A write that fails or cannot be attempted also disconnects.
 */
package app.bluetooth;

import android.util.Log;

import com.telvaza.aspen.IDeviceServiceCallbacks;
import com.telvaza.aspen.Uint8Vector;

import java.io.IOException;

public final class DeviceCallbacks extends IDeviceServiceCallbacks {
    public final BredrCallbacks callbacks;

    public DeviceCallbacks(BredrCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void send(Uint8Vector uint8Vector) {
        BredrConnectionManager bredrConnectionManager = ((BluetoothConnectionManager) this.callbacks.manager).connection;
        // Each element is narrowed with byteValue, which keeps only its low 8 bits; 0x1FF becomes
        // 0xFF.
        byte[] bArr = new byte[uint8Vector.size()];
        int i = 0;
        for (int i2 = 0; i2 < uint8Vector.size(); i2++) {
            bArr[i2] = uint8Vector.get(i2).byteValue();
        }
        boolean z = false;
        SocketReaderThread socketReaderThread = bredrConnectionManager.connectionThread;
        // i works as a flag: 1 means there is no reader thread, so nothing is written and z stays
        // false.
        if (socketReaderThread == null) {
            i = 1;
        }
        if (i == 0) {
            // Locks the same monitor that the reader thread takes in its teardown block, so the
            // running check and the write happen together.
            synchronized (socketReaderThread) {
                if (!socketReaderThread.running) {
                    Log.e("c3.f", "Communication not initialized. Cannot write yet.");
                } else {
                    try {
                        socketReaderThread.outputStream.write(bArr);
                        z = true;
                    } catch (IOException e) {
                        Log.e("c3.f", "Failed to send data: " + e);
                    }
                }
            }
        }
        // Every failure path (no thread, not running, or an IOException) ends in a full
        // disconnect.
        if (!z) {
            Log.w("k", "Could not write to socket, disconnecting!");
            ((BluetoothConnectionManager) this.callbacks.manager).disconnect();
        }
    }

    @Override
    public final void sessionEstablished() {
        ((BluetoothConnectionManager) this.callbacks.manager).setConnectionState(3);
    }

    @Override
    public final void sessionTerminated(IDeviceServiceCallbacks.SessionTerminationCause sessionTerminationCause) {
        Log.e("k", "Aspen session was terminated due to: " + sessionTerminationCause.toString());
        // For these two causes reconnect attempts are switched off, and only the disconnect below
        // still runs.
        if (sessionTerminationCause.equals(IDeviceServiceCallbacks.SessionTerminationCause.AUTHORIZATION_DENIED) || sessionTerminationCause.equals(IDeviceServiceCallbacks.SessionTerminationCause.PROTOCOL_VERSION_NOT_SUPPORTED)) {
            Log.e("k", "Got session terminated reason: " + sessionTerminationCause + ". This should not happen!");
            ((BluetoothConnectionManager) this.callbacks.manager).autoReconnectHelper.disable();
        } else {
            // Power-off and role handover re-enable reconnection with the extra initial delay. A
            // new client connecting disables it. Every other cause re-enables it with the normal
            // delay.
            if (sessionTerminationCause.equals(IDeviceServiceCallbacks.SessionTerminationCause.DEVICE_POWERED_OFF) || sessionTerminationCause.equals(IDeviceServiceCallbacks.SessionTerminationCause.TWS_ROLE_HANDOVER)) {
                ((BluetoothConnectionManager) this.callbacks.manager).autoReconnectHelper.enable(true);
            } else if (sessionTerminationCause.equals(IDeviceServiceCallbacks.SessionTerminationCause.NEW_CLIENT_CONNECTED)) {
                ((BluetoothConnectionManager) this.callbacks.manager).autoReconnectHelper.disable();
            } else {
                ((BluetoothConnectionManager) this.callbacks.manager).autoReconnectHelper.enable(false);
            }
        }
        ((BluetoothConnectionManager) this.callbacks.manager).disconnect();
    }
}
