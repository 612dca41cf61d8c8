package com.telvaza.app;

import org.junit.rules.ExternalResource;

import app.battery.BatteryStatusHandler;
import app.bluetooth.BluetoothConnectionManager;
import app.processors.DeviceCapabilityProcessor;
import app.processors.RemoteProfileProcessor;

/**
 * Robolectric makes a new Application for every test but keeps the classes' static state, while
 * Application.onCreate sets up the process-wide singletons once. This rule drops them after each
 * test, as a new process would, so that the next test's Application starts from scratch.
 */
public final class AppReset extends ExternalResource {

    @Override
    protected void after() {
        BluetoothConnectionManager manager = BluetoothConnectionManager.instance;
        if (manager != null && manager.autoReconnectHelper != null) {
            manager.autoReconnectHelper.disable();
        }
        BluetoothConnectionManager.instance = null;
        BatteryStatusHandler.instance = null;
        DeviceCapabilityProcessor.instance = new DeviceCapabilityProcessor();
        RemoteProfileProcessor.instance = new RemoteProfileProcessor();
    }
}
