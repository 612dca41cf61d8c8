/*
 * One listener class serves all three buttons, with kind choosing the action at click time.
 */
package scan;

import android.content.Intent;
import android.view.View;

import com.telvaza.app.features.landing.LandingActivity;
import com.telvaza.app.features.scan.ScanningActivity;

/**
 * The scan screen's buttons: 0 opens the Bluetooth settings, 1 connects later (on to the landing
 * screen), 2 searches again.
 */
public final class ScanClickListener implements View.OnClickListener {
    public final ScanningActivity activity;
    public final int kind;

    public ScanClickListener(ScanningActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ScanningActivity activity = this.activity;
        // Any kind other than 0 and 1 rescans, not only 2.
        switch (this.kind) {
            case 0:
                activity.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                return;
            case 1:
                // When this activity is the root of its task, finishing would leave nothing
                // behind, so the landing screen is started first; otherwise finishing returns to
                // the screen below.
                if (activity.isTaskRoot()) {
                    activity.startActivity(new Intent(activity, LandingActivity.class));
                }
                // finish runs in both cases.
                activity.finish();
                return;
            default:
                activity.getViewModel().startScanning();
                return;
        }
    }
}
