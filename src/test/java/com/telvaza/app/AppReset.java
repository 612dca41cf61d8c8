package com.telvaza.app;

import org.junit.rules.ExternalResource;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import app.battery.BatteryStatusHandler;
import app.bluetooth.BluetoothConnectionManager;
import app.processors.DeviceCapabilityProcessor;
import app.processors.RemoteProfileProcessor;

/**
 * Robolectric makes a new Application for every test but keeps the classes' static state, while
 * Application.onCreate sets up the process-wide singletons once. Registered as a Robolectric plugin
 * (META-INF/services), it drops them before each test's Application is made, as a new process
 * would; as a rule it does the same after a test.
 */
public final class AppReset extends ExternalResource implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        BluetoothConnectionManager.instance = null;
        BatteryStatusHandler.instance = null;
    }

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
