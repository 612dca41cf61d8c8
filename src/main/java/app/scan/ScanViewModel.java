/*
 * Drives the headphone scan screen as a lifecycle observer: onStart registers the connection
 * listener and starts a scan, and onStop and onCleared undo both. Every message to the screen goes
 * through postStatus into the uiEvents state flow, which curveState shares. The timeout timer
 * lives in scanTimer. The scanning flag, set by startScanning and cleared by stopScanning, decides
 * whether a late timeout still reports NothingFound.
 */
package app.scan;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.actions.ResetAction;
import app.bluetooth.BluetoothConnectionManager;
import app.calibration.ConnectionEventHandler;
import app.headphones.HeadphonesEvent;
import app.headphones.HeadphonesEventState;
import app.profile.ToolbarCallback;
import app.tasks.TaskRunner;

import events.NothingFound;
import events.PermissionsRequired;
import events.ScanStarted;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.util.Assertions;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The scan screen's model: while the screen is started it lists the supported paired headphones
 * (BluetoothConnectionManager.startScan), follows the connection through ConnectionEventHandler(3)
 * and queues the screen's events in uiEvents. A scan that finds nothing within SCAN_TIMEOUT_MS
 * ends with NothingFound.
 */
public final class ScanViewModel extends ViewModel implements DefaultLifecycleObserver {
    /**
     * Ten seconds in milliseconds, passed to Timer.schedule as the delay.
     */
    public static final long SCAN_TIMEOUT_MS = 10000L;
    /**
     * Starts from a fresh HeadphonesEventState; each update swaps in a new state object rather
     * than changing the current one.
     */
    public final MutableStateFlow uiEvents = StateFlowKt.MutableStateFlow(new HeadphonesEventState());
    /**
     * The same queue, as the scan screen collects it.
     */
    public final MutableStateFlow curveState = uiEvents;
    /**
     * Holds the timeout: owner keeps the current Timer, and closing is true while that timeout is
     * pending.
     */
    public final ToolbarCallback scanTimer = new ToolbarCallback();
    public final ConnectionEventHandler listener = new ConnectionEventHandler(3, this);
    public BluetoothConnectionManager bluetoothManager = BluetoothConnectionManager.getInstance();
    public boolean scanning;

    @Override
    public final void onStart(LifecycleOwner owner) {
        // Registered before startScanning, so connection events raised by the scan reach the
        // listener.
        this.bluetoothManager.listenerHub.listeners.add(this.listener);
        startScanning();
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        this.bluetoothManager.listenerHub.listeners.remove(this.listener);
        stopScanning();
    }

    /**
     * Without the permissions or with Bluetooth off the screen is sent on to the permission
     * screen; otherwise the listing starts with its timeout.
     */
    public final void startScanning() {
        BluetoothConnectionManager manager = this.bluetoothManager;
        if (!Assertions.hasPermissions(manager.context) || !manager.isBluetoothEnabled()) {
            postStatus(PermissionsRequired.INSTANCE);
            return;
        }
        Log.d("ScanningViewModel", "Start scanning");
        this.scanning = true;
        postStatus(ScanStarted.INSTANCE);
        // A pending timeout from an earlier scan is cancelled, so only one can fire.
        Timer timer = (Timer) this.scanTimer.owner;
        if (timer != null) {
            timer.cancel();
        }
        // A daemon timer, so its thread does not keep the VM from exiting.
        Timer newTimer = new Timer("scan_timeout", true);
        this.scanTimer.owner = newTimer;
        this.scanTimer.closing = true;
        final ScanViewModel model = this;
        newTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so the work is posted to the main
                // looper and runs on the main thread with the rest of the model.
                new Handler(Looper.getMainLooper()).post(new TaskRunner(14, model));
            }
        }, SCAN_TIMEOUT_MS);
        // The flag, event and timer are set before the scan starts, so results that arrive
        // straight away find scanning true.
        manager.startScan();
    }

    public final void stopScanning() {
        Timer timer = this.bluetoothManager.reconnectTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.scanTimer.cancelTimer();
        // With the flag cleared, a timeout that still reaches dispatch does nothing.
        this.scanning = false;
    }

    /**
     * The timeout: with no device listed the scan stops and says nothing was found.
     */
    public final void dispatch(ResetAction action) {
        this.scanTimer.closing = false;
        // Any listed device keeps the scan running and nothing is posted; for example, one device
        // found after 4 seconds means no NothingFound at 10.
        if (this.scanning && this.bluetoothManager.devices.isEmpty()) {
            stopScanning();
            postStatus(NothingFound.INSTANCE);
        }
    }

    /**
     * Queues one event for the screen, which removes it once handled.
     */
    public final void postStatus(HeadphonesEvent event) {
        Object state;
        List events;
        // Compare-and-set loop: copy the current list, append, and retry if another thread
        // replaced the state in between. For example, [ScanStarted] plus NothingFound gives a new
        // state holding both, and the old state stays unchanged.
        do {
            state = this.uiEvents.getValue();
            events = new ArrayList(((HeadphonesEventState) state).events);
            events.add(event);
        } while (!this.uiEvents.compareAndSet(state, new HeadphonesEventState(events)));
    }

    @Override
    protected final void onCleared() {
        this.bluetoothManager.listenerHub.listeners.remove(this.listener);
        stopScanning();
    }
}
