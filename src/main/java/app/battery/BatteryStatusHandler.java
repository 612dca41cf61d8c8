/*
 * Receives battery updates and publishes them as LiveData for observers, while holding the timer,
 * context and connection flag used for polling.
 */
package app.battery;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.Timer;

import app.calibration.ConnectionEventHandler;

public final class BatteryStatusHandler implements BatteryStatusCallbackHolder {
    public static BatteryStatusHandler instance;
    public final MutableLiveData liveData = new MutableLiveData();
    public final ConnectionEventHandler connectionEventHandler = new ConnectionEventHandler(4, this);
    public BatteryFetcher fetcher;
    /** Polls the fetcher while connected; cancelled on disconnect. */
    public Timer timer;
    public Context context;
    public boolean connected;
    public int pollInterval = 120;

    /** Stops the polling timer of the last connection, if there is one. */
    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Builds a comma-separated log line from the levels, so count 2 with levels {80, 75} logs
     * "Battery data 2, 80, 75", then posts the data. postValue may be called from any thread and
     * delivers on the main thread, so several posts before delivery leave only the last.
     */
    public final void publishBatteryData(BatteryData data) {
        if (data.levels != null) {
            StringBuilder builder = new StringBuilder();
            int index = 0;
            for (int level : data.levels) {
                if (++index > 1) {
                    builder.append(", ");
                }
                builder.append(String.valueOf(level));
            }
            String levels = builder.toString();
            Log.v("BatteryStatusHandler", "Battery data " + data.count + ", " + levels);
            liveData.postValue(data);
            return;
        }
        // Null levels are only logged, so LiveData observers keep the previous value.
        Log.d("BatteryStatusHandler", "Battery data is null");
    }
}
