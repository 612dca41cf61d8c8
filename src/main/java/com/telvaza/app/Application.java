/*
 * Prepares process-wide state once at start, before any activity runs. It moves the saved profiles
 * JSON from its older hidden folder up into the app's files directory, and publishes a license key
 * and a config directory as system properties. It then sets up the Bluetooth connection manager,
 * the battery status handler and the equalizer processor singletons. The battery handler
 * subscribes to the connection manager's event listeners, and the files directory path is shared
 * by the config property and EQLocalStorage.
 */
package com.telvaza.app;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.battery.BatteryStatusHandler;
import app.battery.CollectionFactory;

import app.bluetooth.AutoReconnectHelper;
import app.bluetooth.BluetoothConnectionManager;

import app.processors.DeviceCapabilityProcessor;
import app.processors.EqualizerProcessor;
import app.processors.RemoteProfileProcessor;

import com.telvaza.app.features.eq.EQLocalStorage;
import com.freshnrebel.apps.personalsound.R;

import java.io.File;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import app.util.Assertions;

public final class Application extends android.app.Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        // Move the profiles file out of the legacy .ht_profiles folder.
        String filesDir = getFilesDir().toString();
        String filename = filesDir + File.separator + ".ht_profiles" + File.separator + "telvaza_ps_profiles.json";
        File oldFile = new File(filename);
        filename = filesDir + File.separator + "telvaza_ps_profiles.json";
        File newFile = new File(filename);
        if (oldFile.exists()) {
            // renameTo reports failure by returning false instead of throwing, so startup goes on
            // either way; after a successful move the old file no longer exists and later launches
            // skip this step.
            oldFile.renameTo(newFile);
        }


        // The key comes from the licence_key string resource and is set as a JVM-wide system
        // property, so any code in the process reading ASPEN_LICENSE_KEY sees it.
        System.setProperty ("ASPEN_LICENSE_KEY", this.getResources().getString(R.string.licence_key));

        // Points the second property at filesDir, the same folder the profiles file was just moved
        // into.
        System.setProperty("ASPEN_CONFIG_DIRECTORY", filesDir);


        // Initialize the BluetoothConnectionManager
        int initialDelay = getResources().getInteger(R.integer.auto_reconnect_initial_delay);
        // The three auto-reconnect timings come from integer resources and are handed unchanged to
        // AutoReconnectHelper below.
        int period = getResources().getInteger(R.integer.auto_reconnect_period);
        int extraDelay = getResources().getInteger(R.integer.auto_reconnect_initial_extra_delay);

        BluetoothConnectionManager bm = BluetoothConnectionManager.getInstance();
        Context applicationContext = getApplicationContext();
        // Guards the singleton: running this again on an initialized manager would register the
        // state receiver a second time and replace the reconnect helper, so it throws instead.
        if (bm.initialized) {
            throw new IllegalStateException("Not allowed to initialize more than once");
        }
        bm.context = applicationContext;
        bm.initBluetooth();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        // Registered on the application context, so the receiver gets adapter state broadcasts for
        // the life of the process.
        bm.context.registerReceiver(bm.bluetoothStateReceiver, filter);
        // The helper is tied to ProcessLifecycleOwner, the app-wide lifecycle, and gets the
        // manager's current auto-reconnect setting as its starting value.
        bm.autoReconnectHelper = new AutoReconnectHelper(bm, initialDelay, period, extraDelay,
                ProcessLifecycleOwner.get(), bm.shouldAutoReconnect());
        // Set only after every step above has finished, so an exception partway leaves the manager
        // marked uninitialized.
        bm.initialized = true;

        // Initialize the singleton BatteryStatusHandler
        if (BatteryStatusHandler.instance == null) {
            Log.d("BatteryStatusHandler", "Creating BatteryStatusHandler singleton");
            // Created only if absent; an existing instance is reused, and its context and poll
            // interval are overwritten below.
            BatteryStatusHandler.instance = new BatteryStatusHandler();
        }
        BatteryStatusHandler ba = BatteryStatusHandler.instance;
        ba.context = getApplicationContext();
        ba.pollInterval = getResources().getInteger(R.integer.battery_status_poll_interval);
        // Adds the handler's connection listener to the Bluetooth manager's dispatcher, so the
        // battery handler receives the manager's connection events.
        BluetoothConnectionManager.getInstance().eventDispatcher.listeners.add(ba.connectionEventHandler);

        // Set up some singletons.
        RemoteProfileProcessor.instance.initialize();
        DeviceCapabilityProcessor.instance.initialize();
        CollectionFactory lock = EqualizerProcessor.lock;
        // JobKt.Job(null) makes a job with no parent; combined with the main dispatcher,
        // coroutines launched in this scope run on the main thread and can all be cancelled
        // through this one job.
        Job job = JobKt.Job(null);
        CoroutineContext context = Assertions.combine(job, Dispatchers.getMain());
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(context);
        Handler handler = new Handler(Looper.getMainLooper());
        // The instance is assigned while holding EqualizerProcessor.lock, so readers that
        // synchronize on the same lock see the new instance.
        synchronized (lock) {
            Log.d("EqualizerProcessor", "Creating EqualizerProcessor singleton");
            EqualizerProcessor.instance = new EqualizerProcessor(scope, handler);
        }

        // EQLocalStorage keeps its files in the same directory as the profiles file and the config
        // property.
        EQLocalStorage.storageDir = filesDir;
    }
}
