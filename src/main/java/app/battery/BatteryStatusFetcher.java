/*
 * Asks the connected device for its battery level and gets the answer through an observer
 * registered on the battery capability. The constructor reads the shared connection manager's
 * device service once. It adds the observer only if that service exists and reports battery
 * support. Later, fetch sends the request, and the reply arrives asynchronously in the observer,
 * which builds the levels and hands them to the handler given at construction.
 */
package app.battery;

import android.util.Log;

import app.bluetooth.BluetoothConnectionManager;

import com.telvaza.aspen.IBatteryCapability;
import com.telvaza.aspen.IDeviceService;
import com.telvaza.aspen.IObservableProperty;

public final class BatteryStatusFetcher implements BatteryFetcher {
    public final BatteryStatusCallbackHolder listener;
    public final DeviceEventObserver observer;
    public final BluetoothConnectionManager serviceLocator;

    public BatteryStatusFetcher(BatteryStatusHandler batteryStatusHandler) {
        this.listener = batteryStatusHandler;
        BluetoothConnectionManager companion = BluetoothConnectionManager.getInstance();
        this.serviceLocator = companion;
        this.observer = new DeviceEventObserver(0, this);
        IDeviceService deviceService = companion.deviceService;
        if (deviceService != null && deviceService.supportsBatteryCapability()) {
            IObservableProperty batteryCapability = deviceService.getBatteryCapability();
            if (batteryCapability != null) {
                batteryCapability.addObserver(this.observer);
            }
        }
    }

    @Override
    public final void fetch() {
        IDeviceService deviceService = this.serviceLocator.deviceService;
        if (deviceService != null && deviceService.supportsBatteryCapability()) {
            IBatteryCapability batteryCapability = deviceService.getBatteryCapability();
            if (batteryCapability != null) {
                batteryCapability.requestBatteryLevel();
                return;
            }
            // A missing capability returns without logging; only an absent device service is
            // logged.
            return;
        }
        Log.w("AspenBatteryStatusFetcher", "Could not fetch battery data from Aspen, no device service");
    }
}
