/*
 * Tracks one Bluetooth headphone connection as an integer state (1 off, 2 connecting, 3 connected,
 * 4 disconnecting, 5 disconnected) held in a lazily created shared instance. connect and reconnect
 * act only from state 5 with the adapter enabled; connect moves to state 2 and posts the device to
 * a BredrConnectionManager built on first use. setConnectionState applies transitions: it tells
 * the shared broadcaster, writes the connected device as JSON, and drops the connection on states
 * 1 and 5. connect throws unless initialized is true, and initBluetooth, reconnect and the
 * connected transition read context, so both must be set first. A broadcast receiver keeps the
 * state in step with the adapter, and startScan drives a repeating timer task.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.telvaza.aspen.Aspen;
import com.telvaza.aspen.AspenManager;
import com.telvaza.aspen.IDeviceService;
import com.telvaza.aspen.IPropertyObserver;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;

import app.headphones.DelayedTask;

public final class BluetoothConnectionManager implements ConnectionStateCallbacks {

    /**
     * Raw list that startScan replaces with a new empty list on each call.
     */
    public ArrayList devices;
    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;
    /**
     * One of the codes named by stateName; it starts at 5 so connect works right after setup, and
     * isConnected is true only for 3.
     */
    public int state;
    public BredrConnectionManager connection;
    public SavedAudioDevice connectedDevice;
    /**
     * Set by connect and copied into connectedDevice when the state reaches 3.
     */
    public SavedAudioDevice connectingDevice;
    public boolean initialized;
    public Context context;
    public IDeviceService deviceService;
    public IPropertyObserver connectedObserver;
    public AutoReconnectHelper autoReconnectHelper;
    public IPropertyObserver connectingObserver;
    public Timer reconnectTimer;
    public IPropertyObserver stateObserver;
    public final ListenerBroadcaster listenerHub;
    public final ListenerBroadcaster listeners;
    public final ListenerBroadcaster eventDispatcher;
    public final AspenManager aspenManager;
    public static BluetoothConnectionManager instance;
    /**
     * Synchronized so two threads making the first call cannot each build an instance.
     */
    public static synchronized BluetoothConnectionManager getInstance() {

        if(instance == null) {
            Log.d("k", "Creating BCM singleton");
            instance = new BluetoothConnectionManager();
        }

        return instance;
    }

    public BluetoothConnectionManager() {
        this.devices = new ArrayList();
        this.bluetoothManager = null;
        this.bluetoothAdapter = null;
        this.state = 5;
        this.connection = null;
        this.initialized = false;
        this.connectingDevice = null;
        this.deviceService = null;
        this.connectedObserver = null;
        this.autoReconnectHelper = null;
        this.connectingObserver = null;
        this.reconnectTimer = null;
        this.stateObserver = null;
        ListenerBroadcaster hub = new ListenerBroadcaster();
        this.listenerHub = hub;
        // All three fields refer to the same broadcaster, so any one reaches all listeners.
        this.listeners = hub;
        this.eventDispatcher = hub;
        this.aspenManager = Aspen.getManager();
    }

    public final void initBluetooth() {
        // The "bluetooth" key is the system Bluetooth service; if it returns null the previous
        // adapter, possibly null, is kept.
        this.bluetoothManager = (BluetoothManager)this.context.getSystemService("bluetooth");
        if (this.bluetoothManager != null) {
            this.bluetoothAdapter = bluetoothManager.getAdapter();
            Log.d("k", "Got bluetooth adapter");
        } else {
            Log.w("k", "Could not get BluetoothManager");
        }
    }

    public final boolean isConnected() {
        return this.state == 3;
    }

    /**
     * In state 1 this returns false without asking the adapter. Otherwise a missing or disabled
     * adapter writes 1 into state directly, so none of setConnectionState's listener calls or
     * teardown run.
     */
    public final boolean isBluetoothEnabled() {
        if(this.state != 1) {
            if(this.bluetoothAdapter != null && this.bluetoothAdapter.isEnabled()) {
                return true;
            } else {
                this.state = 1;
            }
        }

        return false;
    }

    /**
     * When Bluetooth is off this returns quietly; in any state but 5 it only logs.
     */
    public final void connect(SavedAudioDevice device) {
        if(!this.initialized) {
            throw new IllegalStateException("Must call init(Context) first!");
        } else if(this.isBluetoothEnabled()) {
            if(this.state != 5) {
                Log.w("k", "Cannot connect in state: " + stateName(this.state));
            } else {
                // Must be set before setConnectionState(2), because that case passes
                // connectingDevice to onConnecting.
                this.connectingDevice = device;
                Log.d("k", "Attempting to connect to device " + device.getAddress() + " : " + device.getName());
                this.setConnectionState(2);
                // The connection is reused across calls; states 1 and 5 null it, so the next
                // connect builds a fresh one.
                if(this.connection == null) {
                    this.connection = new BredrConnectionManager(this.bluetoothManager, new BredrCallbacks(this));
                }

                this.connection.postConnect(device);
            }
        }
    }

    /**
     * Only posts a request to the current connection; state is not changed here.
     */
    public final void disconnect() {
        if(this.state != 5) {
            if(this.isBluetoothEnabled()) {
                if(this.connection != null) {
                    this.connection.postDisconnect();
                }
            }
        }
    }

    public final void reconnect() {
        Log.d("k", "Reconnect device");
        // The device comes from the saved record, not from any argument, so nothing happens if
        // none was saved.
        SavedAudioDevice device = SavedAudioDevice.loadLatest(this.context);
        if(device != null) {
            if(this.isBluetoothEnabled()) {
                if(this.state != 5) {
                    Log.w("k", "Trying to reconnect when in state=" + stateName(this.state) + "!");
                } else {
                    boolean deviceOK = false;
                    Iterator<BluetoothDevice> i = this.bluetoothAdapter.getBondedDevices().iterator();

                    while(i.hasNext()) {
                        BluetoothDevice pairedDevice = i.next();
                        // Devices are matched by address only; bonded entries with a null address
                        // are skipped.
                        if(pairedDevice != null && pairedDevice.getAddress() != null && pairedDevice.getAddress().equals(device.getAddress())) {
                            Log.d("k", "Device " + device.getName() + " is paired to this host");
                            deviceOK = true;
                            break;
                        }
                    }

                    if(!deviceOK) {
                        Log.d("k", "Device " + device.getName() + " is not paired to this host");
                        Log.d("k", "Device " + device + " is not paired, not OK to reconnect with");
                        return;
                    }

                    // After enable(false) the helper's fields are read directly, and a reconnect
                    // is scheduled only if it is enabled, its timer is not closing,
                    // reconnectOnResume is set and it is not paused.
                    this.autoReconnectHelper.enable(false);
                    AutoReconnectHelper helper = this.autoReconnectHelper;
                    if(helper.enabled && !helper.timer.closing) {
                        helper.audioDevice = device;
                        if(helper.reconnectOnResume && !helper.paused) {
                            helper.scheduleReconnect();
                        }
                    }
                }
            }
        }
    }

    /**
     * Repeating the current state is a no-op. The new value is stored before the switch, so
     * listeners already see it; an unknown code is logged and undone, e.g. 7 from 5 logs
     * "DISCONNECTED -> 7" and state stays 5.
     */
    public final void setConnectionState(int state) {
        if(this.state == state) {
            return;
        }

        int oldState = this.state;
        this.state = state;
        switch(state) {
            case 0:
                // 0 does not stand for any connection state
                throw new NullPointerException();
            case 1:
                // Clearing the adapter makes shouldAutoReconnect false until the STATE_ON
                // broadcast calls initBluetooth.
                this.bluetoothAdapter = null;

                // Auto-reconnect is turned on only if a device had connected.
                if(this.connectedDevice != null) {
                    this.autoReconnectHelper.enable(true);
                }

                if(this.connection != null) {
                    this.connection.postDisconnect();
                    this.connection = null;
                }

                Log.d("k", "Connection state is BLUETOOTH OFF");
                break;
            case 2:
                Log.d("k", "Connection state is CONNECTING");
                this.listeners.onConnecting(this.connectingDevice);
                break;
            case 3:
                // A connected state needs the device that connect stored.
                if(this.connectingDevice == null) {
                    throw new IllegalStateException("connectingToDevice is null. Can not delegate connection successfully");
                }

                Log.d("k", "Connection state is CONNECTED");
                this.connectedDevice = this.connectingDevice;
                SavedAudioDevice device = this.connectedDevice;
                // Each connection overwrites prevDevice.txt in the app's files directory;
                // lastSavedDevice changes only if the write succeeds, and onConnected fires either
                // way.
                String path = this.context.getFilesDir() + File.separator + "prevDevice.txt";
                try(Writer writer = new FileWriter(path)) {
                    new Gson().toJson(device, SavedAudioDevice.class, writer);
                    SavedAudioDevice.lastSavedDevice = device;
                    Log.d("AudioDevice", "Saved" + device + " as latest saved.");
                } catch(IOException e) {
                    Log.w("AudioDevice", "Failed to save latest to file: " + path, e);
                }
                this.listeners.onConnected(this.connectedDevice);
                break;
            case 4:
                Log.d("k", "Connection state is DISCONNECTING");
                break;
            case 5:
                Log.d("k", "Connection state is DISCONNECTED");
                // Drops the connection so the next connect builds a new one.
                if(this.connection != null) {
                    this.connection.postDisconnect();
                    this.connection = null;
                }
                break;
            default:
                Log.e("k", "Unhandled state change " + stateName(oldState) + " -> " + stateName(state));
                this.state = oldState;
        }

    }

    /**
     * Follows the adapter: off moves to state 1 and tells listeners (onScanStopped); on gets the
     * adapter again, leaves state 1 for 5 and tells listeners (onScanStarted).
     */
    public final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ERROR as the default makes an intent without the extra match neither branch.
            int adapterState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if(adapterState == BluetoothAdapter.STATE_OFF) {
                setConnectionState(1);
                listeners.onScanStopped();
            } else if(adapterState == BluetoothAdapter.STATE_ON) {
                initBluetooth();
                // Only the off state is moved to disconnected; any other state stays as it was.
                if(state == 1) {
                    setConnectionState(5);
                }
                listeners.onScanStarted();
            }
        }
    };

    /**
     * Whether the reconnect timer restarts when the app resumes: whenever Bluetooth is available.
     */
    public final boolean shouldAutoReconnect() {
        return this.bluetoothAdapter != null;
    }

    /**
     * Lists the paired headphones that the SDK supports now and every second on reconnectTimer
     * (DelayedTask kind 3); the listeners get onDevicesListed when the list changes.
     */
    public final synchronized void startScan() {
        // Cancelling the old timer keeps a single scan task running; the new timer runs as a
        // daemon thread, starting at once and repeating every 1000 ms.
        if(this.reconnectTimer != null) {
            this.reconnectTimer.cancel();
        }
        this.devices = new ArrayList();
        this.reconnectTimer = new Timer("scan_timer", true);
        this.reconnectTimer.schedule(new DelayedTask(3, this), 0L, 1000L);
    }

    /**
     * Codes outside 1 to 5 come back as the bare number, e.g. 7 gives "7".
     */
    static String stateName(int state) {
        switch(state) {
            case 1: return "BLUETOOTH_OFF";
            case 2: return "CONNECTING";
            case 3: return "CONNECTED";
            case 4: return "DISCONNECTING";
            case 5: return "DISCONNECTED";
            default: return String.valueOf(state);
        }
    }

    /**
     * Calls a public no-argument isConnected found by reflection. Any failure, such as a null
     * device, a missing method or a failed call, is logged and counts as connected.
     */
    public static boolean isDeviceConnected(BluetoothDevice device) {
        try {
            return (boolean)device.getClass().getMethod("isConnected").invoke(device);
        } catch(Exception ex) {
            Log.e("k", "Failed to check connection status, adding device. " + ex);
            return true;
        }
    }
}
