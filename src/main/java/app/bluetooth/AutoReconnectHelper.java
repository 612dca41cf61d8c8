/*
 * Drives automatic reconnection to a saved audio device with a repeating timer whose task tries to
 * connect. The timer is tied to a lifecycle owner, so it is cancelled on pause and can be
 * restarted on resume. enable and disable set the enabled flag that onStateChanged checks, and
 * enable also chooses which initial delay scheduleReconnect uses. scheduleReconnect replaces any
 * previous timer, keeping the new one in the timer holder's owner field and setting its closing
 * flag. The audioDevice field must be set before a reconnect task runs, because ReconnectTask
 * reads it.
 */
package app.bluetooth;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.headphones.DelayedTask;
import app.profile.ToolbarCallback;

import java.util.Timer;

public final class AutoReconnectHelper implements LifecycleEventObserver {
    public final ConnectionStateCallbacks manager;
    public final long reconnectDelay;
    public final long reconnectInterval;
    /**
     * Used as the first delay instead of reconnectDelay when the last call was enable(true), which
     * DeviceCallbacks makes after a power-off or role handover.
     */
    public final long extraInitialDelay;
    public final ToolbarCallback timer;
    public SavedAudioDevice audioDevice;
    public boolean useExtraInitialDelay;
    public boolean enabled;
    public boolean paused;

    public int retryCount;

    /**
     * Taken from the constructor's last argument; when false, resuming never schedules a
     * reconnect, even while enabled.
     */
    public boolean reconnectOnResume;

    public AutoReconnectHelper(BluetoothConnectionManager manager, long delay, long interval, long extra, LifecycleOwner lifecycleOwner, boolean enabled2) {
        this.manager = manager;
        this.reconnectDelay = delay;
        this.reconnectInterval = interval;
        this.extraInitialDelay = extra;
        this.timer = new ToolbarCallback();

        reconnectOnResume = enabled2;

        // Registers this observer so onStateChanged receives the owner's lifecycle events.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_PAUSE:
                this.paused = true;
                Log.d("AutoReconnectHelper", "Pausing");
                // Cancels only when enabled and a timer has been scheduled, since
                // scheduleReconnect is what sets closing; paused is recorded either way.
                if (this.enabled && this.timer.closing) {
                    this.timer.cancelTimer();
                }
                return;
            case ON_RESUME:
                this.paused = false;
                // Resuming starts the schedule over; with useExtraInitialDelay false, the first
                // attempt fires reconnectDelay ms after the resume.
                if (this.enabled && reconnectOnResume) {
                    Log.d("AutoReconnectHelper", "Resuming");
                    scheduleReconnect();
                }
                return;
            default:
                return;
        }
    }

    public final void disable() {
        Log.d("AutoReconnectHelper", "Disabling");
        this.timer.cancelTimer();
        this.enabled = false;
    }

    public final void enable(boolean z) {
        Log.d("AutoReconnectHelper", "Enabling, useExtraInitialDelay: " + z);
        this.useExtraInitialDelay = z;
        this.enabled = true;
    }

    public final void scheduleReconnect() {
        this.retryCount = 0;
        long initialDelay = this.useExtraInitialDelay ? this.extraInitialDelay : this.reconnectDelay;
        long interval = this.reconnectInterval;
        ReconnectTask task = new ReconnectTask(this, initialDelay);
        ToolbarCallback toolbarCallback = this.timer;
        // The previous Timer is cancelled first, so repeated calls replace the running schedule
        // instead of stacking timers.
        Timer timer = (Timer) toolbarCallback.owner;
        if (timer != null) {
            timer.cancel();
        }
        toolbarCallback.closing = true;
        // Uses a non-daemon timer thread and repeats at a fixed rate until cancelled; a 2000 ms
        // delay with a 5000 ms interval gives attempts at 2 s, 7 s and 12 s.
        Timer newTimer = new Timer(false);
        newTimer.scheduleAtFixedRate(new DelayedTask(4, task), initialDelay, interval);
        toolbarCallback.owner = newTimer;
    }
}
