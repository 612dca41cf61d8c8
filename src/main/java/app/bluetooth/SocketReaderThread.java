/*
 * Runs one classic Bluetooth connection. It opens the socket's streams, creates the protocol
 * device service for the model derived from the saved device's service UUID, and attaches
 * whichever manager observers fit the capabilities the service supports. It then starts the
 * session and loops, reading bytes and passing each chunk to the service. End of stream or a read
 * error posts a disconnect and re-enables auto-reconnect. The running flag gates both this loop
 * and writes from DeviceCallbacks.send.
 */
package app.bluetooth;

import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.telvaza.aspen.Aspen;
import com.telvaza.aspen.AspenManager;
import com.telvaza.aspen.IDeviceService;
import com.telvaza.aspen.IDeviceServiceCallbacks;
import com.telvaza.aspen.Uint8Vector;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class SocketReaderThread extends Thread {
    public final BredrConnectionManager owner;
    public final BluetoothSocket socket;
    public InputStream inputStream;
    public OutputStream outputStream;
    /**
     * Set true only once both streams exist; send refuses to write while it is false, and the read
     * loop exits once it is false.
     */
    public boolean running;

    public SocketReaderThread(BredrConnectionManager manager, BluetoothSocket socket) {
        this.owner = manager;
        this.socket = socket;
        this.inputStream = null;
        this.outputStream = null;
        this.running = false;
    }

    @Override
    public final void run() {
        BredrConnectionManager bredrConnectionManager = this.owner;
        BluetoothSocket bluetoothSocket = this.socket;
        try {
            this.inputStream = bluetoothSocket.getInputStream();
            this.outputStream = bluetoothSocket.getOutputStream();
        } catch (IOException e) {
            // On this path running stays false and a disconnect is posted, but auto-reconnect is
            // not re-enabled.
            Log.e("c3.f", "Failed to get I/O Streams: " + e);
            bredrConnectionManager.postDisconnect();
            return;
        }
        this.running = true;
        AspenManager manager = Aspen.getManager();
        BredrCallbacks callbacks = bredrConnectionManager.callbacks;
        // connectingDevice must already be set on the manager; its UUID string yields the model id
        // that decides which device service is created.
        String uuid = ((BluetoothConnectionManager) callbacks.manager).connectingDevice.getBredrServiceUuid().toString();
        int modelIdFromBredrUuid = manager.modelIdFromBredrUuid(uuid);
        ((BluetoothConnectionManager) callbacks.manager).deviceService = manager.createDeviceService(modelIdFromBredrUuid);
        // Each observer is attached only when the service supports the capability and the
        // manager's field is non-null: connectedObserver goes to profile, connectingObserver to
        // ANC, and stateObserver to equalizer.
        if (((BluetoothConnectionManager) callbacks.manager).deviceService.supportsProfileCapability()) {
            BluetoothConnectionManager bluetoothConnectionManager3 = (BluetoothConnectionManager) callbacks.manager;
            if (bluetoothConnectionManager3.connectedObserver != null) {
                bluetoothConnectionManager3.deviceService.getProfileCapability().addObserver(((BluetoothConnectionManager) callbacks.manager).connectedObserver);
            }
        }
        if (((BluetoothConnectionManager) callbacks.manager).deviceService.supportsAncCapability()) {
            BluetoothConnectionManager bluetoothConnectionManager4 = (BluetoothConnectionManager) callbacks.manager;
            if (bluetoothConnectionManager4.connectingObserver != null) {
                bluetoothConnectionManager4.deviceService.getAncCapability().addObserver(((BluetoothConnectionManager) callbacks.manager).connectingObserver);
            }
        }
        if (((BluetoothConnectionManager) callbacks.manager).deviceService.supportsEqualizerCapability()) {
            BluetoothConnectionManager bluetoothConnectionManager5 = (BluetoothConnectionManager) callbacks.manager;
            if (bluetoothConnectionManager5.stateObserver != null) {
                bluetoothConnectionManager5.deviceService.getEqualizerCapability().addObserver(((BluetoothConnectionManager) callbacks.manager).stateObserver);
            }
        }
        ((BluetoothConnectionManager) callbacks.manager).deviceService.onTransportConnect((IDeviceServiceCallbacks) callbacks.sessionCallbacks, 100L);
        ((BluetoothConnectionManager) callbacks.manager).autoReconnectHelper.disable();
        // Reads at most 1024 bytes per call; a 300-byte read becomes a 300-element vector.
        byte[] bArr = new byte[1024];
        while (this.running) {
            String message;
            try {
                int read = this.inputStream.read(bArr);
                if (read > 0) {
                    byte[] bArr2 = new byte[read];
                    System.arraycopy(bArr, 0, bArr2, 0, read);
                    IDeviceService iDeviceService = ((BluetoothConnectionManager) bredrConnectionManager.callbacks.manager).deviceService;
                    // deviceService is read again for every chunk; if it is null, the bytes are
                    // dropped.
                    if (iDeviceService != null) {
                        Uint8Vector uint8Vector = new Uint8Vector();
                        for (int i2 = 0; i2 < read; i2++) {
                            // Each byte is widened to short with its sign kept, so 0xFF arrives as
                            // -1.
                            uint8Vector.add(Short.valueOf((short) bArr2[i2]));
                        }
                        iDeviceService.onRx(uint8Vector);
                    }
                    continue;
                }
                // A read of 0 just loops again; only -1, end of stream, falls through to teardown.
                if (read != -1) {
                    continue;
                }
                message = "Stream reached end of file, closing";
            } catch (IOException e2) {
                message = "Failed to read from input stream: " + e2;
            }
            // End of stream or a read failure: tear down and let reconnection take over.
            Log.d("c3.f", message);
            synchronized (this) {
                // If running was cleared elsewhere, teardown is skipped, so a reader that has
                // already been stopped neither posts a disconnect nor re-enables reconnection.
                if (this.running) {
                    bredrConnectionManager.postDisconnect();
                    ((BluetoothConnectionManager) bredrConnectionManager.callbacks.manager).autoReconnectHelper.enable(false);
                }
            }
            // The loop always ends after teardown, but running itself is not cleared here.
            break;
        }
    }
}
