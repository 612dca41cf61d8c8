/*
 * Runs one of five jobs when the timer fires, chosen by the kind given at construction, and casts
 * the payload to the type that kind expects. Kind 0 logs a missing ANC acknowledgement and posts a
 * TaskRunner for the fragment to the main thread. Kind 1 closes the scanning screen. Kind 2 polls
 * battery levels or cancels itself. Kind 3 rescans bonded Bluetooth devices and notifies listeners
 * only when the supported set has changed. Any other kind runs the payload as a Runnable. A
 * payload of the wrong type for its kind fails with ClassCastException at the cast.
 */
package app.headphones;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;

import app.battery.BatteryFetcher;
import app.battery.BatteryStatusHandler;

import app.bluetooth.BluetoothConnectionManager;
import app.bluetooth.SavedAudioDevice;

import app.tasks.TaskRunner;

import com.telvaza.app.features.landing.LandingActivity;
import com.telvaza.app.features.scan.ScanningActivity;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimerTask;
import java.util.UUID;

public final class DelayedTask extends TimerTask {
    /**
     * KIND_DEFAULT equals 0, so it selects the missing-ANC-acknowledgement branch of run.
     */
    public static final int KIND_DEFAULT = 0;
    /**
     * The payload type depends on kind: HeadphonesFragment for 0, ScanningActivity for 1,
     * BatteryStatusHandler for 2, BluetoothConnectionManager for 3, and Runnable for anything
     * else.
     */
    public final Object payload;
    public final int kind;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Log.e("HeadphonesFragment", "Did not receive ANC ack from headphones. Re-settings ANC toggles");
                // A TimerTask runs on the timer's background thread, so the TaskRunner is posted
                // to the main Looper's handler to run on the UI thread.
                new Handler(Looper.getMainLooper()).post(new TaskRunner(13, (HeadphonesFragment) this.payload));
                return;
            case 1:
                ScanningActivity scanningActivity = (ScanningActivity) this.payload;
                int numConsentsKey = ScanningActivity.INITIAL_VALUE;
                // When the scanning activity is the root of its task, LandingActivity is started
                // first so that finishing does not leave the task empty.
                if (scanningActivity.isTaskRoot()) {
                    scanningActivity.startActivity(new Intent(scanningActivity, LandingActivity.class));
                }
                scanningActivity.finish();
                return;
            case 2:
                BatteryStatusHandler statusHandler = (BatteryStatusHandler) this.payload;
                // While the handler is connected and has a fetcher, each timer tick triggers one
                // fetch and the task stays scheduled. A disconnected handler or a missing fetcher
                // reaches cancel(), which stops further runs.
                if (statusHandler.connected) {
                    Log.d("BatteryStatusHandler", "Fetching battery levels");
                    BatteryFetcher batteryFetcher = statusHandler.fetcher;
                    if (batteryFetcher != null) {
                        batteryFetcher.fetch();
                        return;
                    }
                    Log.e("BatteryStatusHandler", "There is no fetcher defined but we are running!!! Aborting!");
                }
                cancel();
                return;
            case 3:
                BluetoothConnectionManager bluetoothConnectionManager = (BluetoothConnectionManager) this.payload;
                BluetoothConnectionManager sharedInstance = BluetoothConnectionManager.instance;
                // The manager's monitor is held for the whole scan, covering both the read of
                // devices and its replacement.
                synchronized (bluetoothConnectionManager) {
                    if (bluetoothConnectionManager.isBluetoothEnabled()) {
                        // Collects the supported, connected devices found on this pass, to be
                        // compared with the stored list once the iterator is exhausted.
                        ArrayList arrayList = new ArrayList();
                        Iterator<BluetoothDevice> it = bluetoothConnectionManager.bluetoothAdapter.getBondedDevices().iterator();
                        boolean z = false;
                        while (true) {
                            if (it.hasNext()) {
                                BluetoothDevice next = it.next();
                                // Only named, currently connected bonded devices are examined, and
                                // a device reporting no UUIDs is skipped by the continue.
                                if (next != null && next.getName() != null && next.getName().length() > 0 && BluetoothConnectionManager.isDeviceConnected(next)) {
                                    ParcelUuid[] uuids = next.getUuids();
                                    if (uuids == null) {
                                        continue;
                                    }
                                    for (ParcelUuid parcelUuid : uuids) {
                                        if (parcelUuid != null) {
                                            UUID uuid = parcelUuid.getUuid();
                                            if (!bluetoothConnectionManager.aspenManager.audioDeviceSupported(uuid.toString())) {
                                                // Retry with the UUID read in the opposite byte order
                                                ByteBuffer allocate = ByteBuffer.allocate(16);
                                                // The low long is written first and both longs are
                                                // read back little-endian, so the 16 bytes end up
                                                // fully reversed: UUID bytes 00 01 … 0f become 0f 0e
                                                // … 00.
                                                allocate.putLong(uuid.getLeastSignificantBits());
                                                allocate.putLong(uuid.getMostSignificantBits());
                                                ((Buffer) allocate).rewind();
                                                allocate.order(ByteOrder.LITTLE_ENDIAN);
                                                uuid = new UUID(allocate.getLong(), allocate.getLong());
                                            }
                                            // Checks the reversed form. If neither form is
                                            // supported, the loop moves on to the device's next
                                            // UUID.
                                            if (bluetoothConnectionManager.aspenManager.audioDeviceSupported(uuid.toString())) {
                                                Log.v("k", "Found new device " + next.getName());
                                                SavedAudioDevice savedAudioDevice = new SavedAudioDevice(next, uuid);
                                                // The first supported UUID decides the device's
                                                // entry, and the break then moves to the next bonded
                                                // device. The equals-based contains keeps a device
                                                // from being added twice.
                                                if (!arrayList.contains(savedAudioDevice)) {
                                                    arrayList.add(savedAudioDevice);
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Decides whether the found set differs from manager.devices. z2
                                // starts true and stays true if the sizes differ or a stored
                                // device is missing from the new list. It is cleared only when the
                                // sizes match and every stored device is present.
                                int size = arrayList.size();
                                List<SavedAudioDevice> list = bluetoothConnectionManager.devices;
                                boolean z2 = true;
                                if (size == list.size()) {
                                    Iterator<SavedAudioDevice> it2 = list.iterator();
                                    while (true) {
                                        if (!it2.hasNext()) {
                                            z2 = false;
                                            break;
                                        } else if (!arrayList.contains(it2.next())) {
                                            break;
                                        }
                                    }
                                }
                                // With equal sizes and all stored devices present, z is still set
                                // if some newly found device is absent from the stored list.
                                if (!z2) {
                                    Iterator it3 = arrayList.iterator();
                                    while (true) {
                                        if (it3.hasNext()) {
                                            if (!bluetoothConnectionManager.devices.contains((SavedAudioDevice) it3.next())) {
                                                z = true;
                                                break;
                                            }
                                        } else {
                                            break;
                                        }
                                    }
                                }
                                // On any difference, the new list replaces the stored one and
                                // listeners receive it. Otherwise nothing changes, so an identical
                                // set produces no notification.
                                if (z2 || z) {
                                    bluetoothConnectionManager.devices = arrayList;
                                    bluetoothConnectionManager.listeners.onDevicesListed(arrayList);
                                } else {
                                    Log.v("k", "Same devices found as last time");
                                }
                                break;
                            }
                        }
                    }
                }
                return;
            default:
                ((Runnable) this.payload).run();
                return;
        }
    }

    /**
     * kind chooses the branch of run, and obj must be the type that branch casts to.
     */
    public DelayedTask(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }
}
