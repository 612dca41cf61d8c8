package app.battery;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.e0_2;

import app.calibration.ConnectionEventHandler;

import java.io.IOException;

public final class BatteryStatusHandler implements BatteryStatusCallbackHolder {
    public static BatteryStatusHandler instance;
    public final e0_2 liveData = new e0_2();
    public final ConnectionEventHandler retryTimer = new ConnectionEventHandler(4, this);
    public BatteryFetcher fetcher;
    public Context context;
    public boolean connected;
    public int intervalSeconds = 120;

    /**
     * Null levels are only logged and never posted to liveData.
     */
    public final void publishBatteryData(BatteryData data) throws IOException {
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
            // For levels {80, 75}, this logs "Battery data 2, 80, 75".
            Log.v("BatteryStatusHandler", "Battery data " + data.count + ", " + levels);
            liveData.f(data);
            return;
        }
        Log.d("BatteryStatusHandler", "Battery data is null");
    }
}
