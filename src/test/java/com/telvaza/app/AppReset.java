/*
 * Both entry points call dropConnectionManager and clear BatteryStatusHandler.instance. Only the
 * rule's after also puts fresh DeviceCapabilityProcessor and RemoteProfileProcessor instances in
 * place, rather than null.
 */
package com.telvaza.app;

import android.os.Looper;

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
        // As a plugin, this runs before each test's Application is created, so that Application's
        // onCreate finds no manager left over from the last test.
        dropConnectionManager();
        BatteryStatusHandler.instance = null;
    }

    @Override
    protected void after() {
        dropConnectionManager();
        BatteryStatusHandler.instance = null;
        DeviceCapabilityProcessor.instance = new DeviceCapabilityProcessor();
        RemoteProfileProcessor.instance = new RemoteProfileProcessor();
    }

    /** Stops the old manager's timer and its BR/EDR thread, as the end of a process would. */
    private static void dropConnectionManager() {
        BluetoothConnectionManager manager = BluetoothConnectionManager.instance;
        // The field is cleared before the shutdown steps, so it is already null even if one of
        // them throws.
        BluetoothConnectionManager.instance = null;
        if (manager == null) {
            return;
        }
        if (manager.autoReconnectHelper != null) {
            manager.autoReconnectHelper.disable();
        }
        if (manager.connection != null) {
            // Quitting the connection handler's looper ends its thread's loop. The join waits at
            // most 2000 ms, so a thread that lingers cannot block the next test.
            Looper looper = manager.connection.handler.getLooper();
            looper.quit();
            try {
                looper.getThread().join(2000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that join cleared when it threw.
                Thread.currentThread().interrupt();
            }
        }
    }
}
