/*
 * Fans each connection event out to every registered listener. It posts one task per listener to
 * the main looper, so callbacks run on the UI thread whichever thread raised the event. Device
 * events use DeviceNotifyTask with codes matching its switch, scan events use StateNotifyTask, and
 * the device list uses a TaskRunnable.
 */
package app.bluetooth;

import android.os.Handler;
import android.os.Looper;
import android.util.ArraySet;

import app.profile.TaskRunnable;

import java.util.Iterator;
import java.util.List;

public final class ListenerBroadcaster implements ConnectionListener {
    /**
     * Being a set, a listener added twice gets each event once; delivery follows the set's
     * iteration order, which is not necessarily the order of registration.
     */
    public final ArraySet listeners = new ArraySet();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onDeviceSelected(SavedAudioDevice savedAudioDevice) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            post(new DeviceNotifyTask((ConnectionListener) it.next(), savedAudioDevice, 2));
        }
    }

    @Override
    public final void onDevicesListed(List list) {
        for (ConnectionListener post : (ArraySet<ConnectionListener>) this.listeners) {
            post(new TaskRunnable(post, 15, list));
        }
    }

    @Override
    public final void onDeviceDisconnected(SavedAudioDevice savedAudioDevice) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            // Code 3 has no case of its own in DeviceNotifyTask and falls through to the default,
            // which calls onDeviceDisconnected.
            post(new DeviceNotifyTask((ConnectionListener) it.next(), savedAudioDevice, 3));
        }
    }

    @Override
    public final void onConnectionFailed(SavedAudioDevice savedAudioDevice) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            post(new DeviceNotifyTask((ConnectionListener) it.next(), savedAudioDevice, 4));
        }
    }

    @Override
    public final void onScanStarted() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            post(new StateNotifyTask((ConnectionListener) it.next(), 0));
        }
    }

    @Override
    public final void onScanStopped() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            post(new StateNotifyTask((ConnectionListener) it.next(), 1));
        }
    }

    @Override
    public final void onConnecting(SavedAudioDevice savedAudioDevice) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            post(new DeviceNotifyTask((ConnectionListener) it.next(), savedAudioDevice, 1));
        }
    }

    @Override
    public final void onConnected(SavedAudioDevice savedAudioDevice) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            post(new DeviceNotifyTask((ConnectionListener) it.next(), savedAudioDevice, 0));
        }
    }

    public final void post(Runnable runnable) {
        // post only queues the task, so even an event raised on the main thread reaches its
        // listeners after this method returns, not inline.
        this.mainHandler.post(runnable);
    }
}
