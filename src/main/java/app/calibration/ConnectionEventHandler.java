/*
 * Routes Bluetooth connection and scan events to one of several owners chosen by a type code fixed
 * at construction, casting the stored target to that owner's class inside each callback.
 * Calibration posts view-model states or calls handleDisconnect; landing updates its state data
 * and connectionState; permissions sets a Boolean LiveData on scan start and stop; scanning posts
 * scan states and drives its scan timer; the battery owner builds a fetcher and starts or stops a
 * polling timer. Type and target must agree, since a mismatched target throws ClassCastException
 * on the first event that reads it.
 */
package app.calibration;

import android.content.Context;
import android.util.Log;

import com.telvaza.aspen.IDeviceService;

import app.bluetooth.BluetoothConnectionManager;
import app.bluetooth.ConnectionListener;
import app.bluetooth.SavedAudioDevice;
import app.battery.AndroidBatteryStatusFetcher;
import app.battery.BatteryFetcher;
import app.battery.BatteryStatusFetcher;
import app.battery.BatteryStatusHandler;
import app.calibration.state.CalibrationState;
import app.calibration.state.DeviceConnectionFailed;
import app.calibration.state.DevicesFound;
import app.calibration.state.ScanBluetoothOff;
import app.calibration.state.ScanBluetoothOn;
import app.calibration.state.ScanConnectionFailed;
import app.calibration.state.ScanConnected;
import app.calibration.state.ScanConnecting;
import app.calibration.state.ScanDeviceDisconnected;
import app.headphones.DelayedTask;
import app.landing.ConnectionState;
import app.landing.LandingViewModel;
import app.landing.LandingViewStateData;
import permissions.BluetoothLifecycleObserver;
import app.profile.ToolbarCallback;
import app.scan.ScanViewModel;
import app.util.Assertions;

import java.util.List;
import java.util.Timer;

public final class ConnectionEventHandler implements ConnectionListener {

    // Selects the kind of owner held in target: 0 calibration, 1 landing, 2 permissions, 3 scanning, else battery
    public final int type;
    /**
     * Cast afresh in each callback; for type 2 only onScanStarted and onScanStopped read it, and
     * onDevicesListed reads it only for type 3.
     */
    public final Object target;

    public ConnectionEventHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Every branch rejects a null device first; the calibration branch moves on only when the
     * device service reports the connection OK, otherwise it waits for the peerConnected callback,
     * which posts the same state.
     */
    @Override // app.bluetooth.ConnectionListener
    public void onConnected(SavedAudioDevice savedAudioDevice) {
        int i = this.type;
        switch (i) {
            case 0:
                Assertions.checkNotNullParameter("audioDevice", savedAudioDevice);
                Log.d("CalibrationViewModel", "Device Connection Successful");
                IDeviceService deviceService = BluetoothConnectionManager.getInstance().deviceService;
                // A missing device service counts as not OK, so with no service the calibration
                // branch only logs and returns.
                boolean z = deviceService != null && deviceService.isConnectionOk();
                CalibrationViewModel calibrationViewModel = (CalibrationViewModel) this.target;
                if (z) {
                    calibrationViewModel.postStatus(CalibrationState.INSTANCE);
                    return;
                }
                Log.d("CalibrationViewModel", "Still only 1 TWS bud connected. Awaiting peer connected callback");
                return;
            case 1:
                Assertions.checkNotNullParameter("audioDevice", savedAudioDevice);
                Log.d("LandingViewModel", "device, " + savedAudioDevice + ", connection successful");
                LandingViewModel landingViewModel = (LandingViewModel) this.target;
                // Stored before the state copy below, which reads the device name back from this
                // field.
                landingViewModel.deviceManager = savedAudioDevice;
                // The device-info observer is registered only while the landing view model is
                // active.
                if (landingViewModel.active) {
                    landingViewModel.registerDeviceInfoObserver();
                }
                SavedAudioDevice connectedDevice = landingViewModel.deviceManager;
                // The name passed to copy falls back to null when no device is stored.
                LandingViewStateData newState = LandingViewStateData.copy(landingViewModel.state, null, 0, true, connectedDevice != null ? connectedDevice.getName() : null, 3);
                landingViewModel.updateState(newState);
                // Set after the state data update, so connectionState changes to CONNECTED only
                // once the new state holds the device name.
                landingViewModel.connectionState.setValue(ConnectionState.CONNECTED);
                return;
            case 2:
                Assertions.checkNotNullParameter("audioDevice", savedAudioDevice);
                // The permissions owner only follows Bluetooth on and off, so a connection needs
                // nothing beyond the null check.
                return;
            case 3:
                Assertions.checkNotNullParameter("audioDevice", savedAudioDevice);
                Log.d("ScanningViewModel", "device, " + savedAudioDevice + ", connection successful");
                ScanViewModel scanViewModel = (ScanViewModel) this.target;
                scanViewModel.postStatus(new ScanConnected(savedAudioDevice));
                return;
            default:
                Assertions.checkNotNullParameter("audioDevice", savedAudioDevice);
                BatteryStatusHandler batteryStatusHandler = (BatteryStatusHandler) this.target;
                IDeviceService deviceService2 = BluetoothConnectionManager.getInstance().deviceService;
                BatteryFetcher batteryFetcher;
                // The device's own battery capability is preferred; with no service or without
                // that capability, the Android-side fetcher built from the handler's context is
                // used.
                if (deviceService2 != null && deviceService2.supportsBatteryCapability()) {
                    batteryFetcher = new BatteryStatusFetcher(batteryStatusHandler);
                } else {
                    Context context = batteryStatusHandler.context;
                    // context is a late-initialised field; reading it unset throws instead of
                    // handing null to the fetcher.
                    if (context == null) {
                        Assertions.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    batteryFetcher = new AndroidBatteryStatusFetcher(batteryStatusHandler, savedAudioDevice, context);
                }
                // Replaces any fetcher left from an earlier connection before the new timer is
                // scheduled.
                batteryStatusHandler.fetcher = batteryFetcher;
                Log.d("BatteryStatusHandler", "Start polling");
                batteryStatusHandler.connected = true;
                // The timer is created with isDaemon false, so its thread does not end on its own:
                // the one of an earlier connection is cancelled here, and a disconnect cancels it.
                batteryStatusHandler.cancelTimer();
                Timer timer = batteryStatusHandler.timer = new Timer("battery_timer", false);
                // Runs at once (delay 0) and then every pollInterval seconds, since Timer takes
                // milliseconds; e.g. pollInterval 30 gives a period of 30000 ms.
                timer.scheduleAtFixedRate(new DelayedTask(2, batteryStatusHandler), 0L, batteryStatusHandler.pollInterval * 1000);
                return;
        }
    }

    /**
     * Only landing and scanning change state here; calibration just logs, and permissions and
     * battery ignore the event.
     */
    @Override // app.bluetooth.ConnectionListener
    public void onConnecting(SavedAudioDevice savedAudioDevice) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                Log.d("CalibrationViewModel", "deviceConnecting");
                return;
            case 1:
                Log.d("LandingViewModel", "device " + savedAudioDevice + ", connecting");
                ((LandingViewModel) obj).connectionState.setValue(ConnectionState.CONNECTING);
                return;
            case 3:
                Log.d("ScanningViewModel", "device " + savedAudioDevice + ", connecting");
                ScanViewModel scanViewModel = (ScanViewModel) obj;
                BluetoothConnectionManager bluetoothConnectionManager = scanViewModel.bluetoothManager;
                // bluetoothManager is late-initialised; an unset manager throws before any scan
                // state is touched.
                if (bluetoothConnectionManager == null) {
                    Assertions.throwUninitializedPropertyAccessException("btManager");
                    throw null;
                }
                Log.d("k", "Stop scanning");
                // A connection attempt ends scanning: the manager's reconnect timer and the view
                // model's scan timer are both cancelled and scanning is cleared before
                // ScanConnecting is posted.
                Timer timer = bluetoothConnectionManager.reconnectTimer;
                if (timer != null) {
                    timer.cancel();
                }
                scanViewModel.scanTimer.cancelTimer();
                scanViewModel.scanning = false;
                scanViewModel.postStatus(new ScanConnecting(savedAudioDevice));
                return;
            default:
                return;
        }
    }

    @Override // app.bluetooth.ConnectionListener
    public void onDeviceDisconnected(SavedAudioDevice savedAudioDevice) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                Log.d("CalibrationViewModel", "Device, " + savedAudioDevice + ", disconnected");
                ((CalibrationViewModel) obj).handleDisconnect(false);
                return;
            case 1:
                Log.d("LandingViewModel", "device, " + savedAudioDevice + ", disconnected");
                LandingViewModel landingViewModel = (LandingViewModel) obj;
                // Reset together with the state copy; connectionState is left unchanged on
                // disconnect, unlike on connecting, connected and failed.
                landingViewModel.deviceObserverAdded = false;
                LandingViewStateData newState = LandingViewStateData.copy(landingViewModel.state, null, 0, false, null, 11);
                landingViewModel.updateState(newState);
                return;
            case 2:
                return;
            case 3:
                Log.d("ScanningViewModel", "device, " + savedAudioDevice + ", disconnected");
                ScanViewModel scanViewModel = (ScanViewModel) obj;
                scanViewModel.postStatus(new ScanDeviceDisconnected(savedAudioDevice));
                return;
            default:
                // A disconnect clears the fetcher and the connected flag and stops the polling timer.
                // onScanStopped does the same for this type.
                BatteryStatusHandler batteryStatusHandler = (BatteryStatusHandler) obj;
                batteryStatusHandler.connected = false;
                batteryStatusHandler.fetcher = null;
                batteryStatusHandler.cancelTimer();
                return;
        }
    }

    @Override // app.bluetooth.ConnectionListener
    public void onConnectionFailed(SavedAudioDevice savedAudioDevice) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                Log.d("CalibrationViewModel", "deviceConnectionFailed");
                ((CalibrationViewModel) obj).postStatus(DeviceConnectionFailed.INSTANCE);
                return;
            case 1:
                Log.d("LandingViewModel", "device " + savedAudioDevice + ", connection failed");
                ((LandingViewModel) obj).connectionState.setValue(ConnectionState.CONNECTION_FAILED);
                return;
            case 3:
                Log.d("ScanningViewModel", "device " + savedAudioDevice + ", connection failed");
                ScanViewModel scanViewModel = (ScanViewModel) obj;
                scanViewModel.postStatus(new ScanConnectionFailed(savedAudioDevice));
                return;
            default:
                return;
        }
    }

    /**
     * Only the scanning owner reacts; the list is posted first, then its size decides whether
     * scanning goes on.
     */
    @Override // app.bluetooth.ConnectionListener
    public void onDevicesListed(List list) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 3:
                Log.d("ScanningViewModel", "devices discovered: " + list);
                ScanViewModel scanViewModel = (ScanViewModel) obj;
                scanViewModel.postStatus(new DevicesFound(list));
                // A null list counts as empty; e.g. an empty result restarts scanning, while any
                // found device cancels the scan timer.
                boolean empty = list == null || list.isEmpty();
                ToolbarCallback toolbarCallback = scanViewModel.scanTimer;
                if (empty) {
                    // A closing scan timer suppresses the restart, so an empty result arriving
                    // while it closes ends the scan loop.
                    if (toolbarCallback.closing) {
                        return;
                    }
                    scanViewModel.startScanning();
                    return;
                } else {
                    toolbarCallback.cancelTimer();
                    return;
                }
            default:
                return;
        }
    }

    @Override // app.bluetooth.ConnectionListener
    public void onScanStarted() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 2:
                Log.d("PermissionsViewModel", "BluetoothOn");
                BluetoothLifecycleObserver bluetoothLifecycleObserver = (BluetoothLifecycleObserver) obj;
                // The log tags name onScanStarted as Bluetooth on and onScanStopped as Bluetooth
                // off, and this Boolean follows that pair for the permissions owner.
                bluetoothLifecycleObserver.registry.setValue(Boolean.TRUE);
                return;
            case 3:
                Log.d("ScanningViewModel", "Bluetooth on");
                ((ScanViewModel) obj).postStatus(ScanBluetoothOn.INSTANCE);
                return;
            default:
                return;
        }
    }

    @Override // app.bluetooth.ConnectionListener
    public void onScanStopped() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                Log.d("CalibrationViewModel", "Bluetooth off");
                ((CalibrationViewModel) obj).handleDisconnect(false);
                return;
            case 1:
                // The landing owner ignores Bluetooth off and changes only on the device
                // callbacks.
                return;
            case 2:
                Log.d("PermissionsViewModel", "BluetoothOff");
                BluetoothLifecycleObserver bluetoothLifecycleObserver = (BluetoothLifecycleObserver) obj;
                bluetoothLifecycleObserver.registry.setValue(Boolean.FALSE);
                return;
            case 3:
                Log.d("ScanningViewModel", "Bluetooth off");
                ((ScanViewModel) obj).postStatus(ScanBluetoothOff.INSTANCE);
                return;
            default:
                // Identical to the battery disconnect branch, so turning Bluetooth off also ends
                // polling and drops the fetcher.
                BatteryStatusHandler batteryStatusHandler = (BatteryStatusHandler) obj;
                batteryStatusHandler.connected = false;
                batteryStatusHandler.fetcher = null;
                batteryStatusHandler.cancelTimer();
                return;
        }
    }
}
