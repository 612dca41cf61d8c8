package app.tasks;

import android.window.OnBackInvokedDispatcher;

/** The activity's back dispatcher (API 33+). */
public final class CalibrationViewModel {
    private CalibrationViewModel() {
    }

    public static OnBackInvokedDispatcher backDispatcher(HostController activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
