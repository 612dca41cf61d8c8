/*
 * Reads the device from the clicked view's tag, so each row must have its SavedAudioDevice set as
 * its tag before it is clicked; it logs the choice and hands it to the shared connection manager.
 */
package scan;

import android.util.Log;
import android.view.View;

import app.bluetooth.BluetoothConnectionManager;
import app.bluetooth.SavedAudioDevice;

import com.telvaza.app.features.scan.ScanningActivity;

/**
 * A tap on a listed headphone connects to it; the screen follows through the connection events.
 */
public final class DeviceClickListener implements View.OnClickListener {
    public final ScanningActivity activity;

    public DeviceClickListener(ScanningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A tag of another type throws ClassCastException; a null tag is passed on to connect.
        SavedAudioDevice device = (SavedAudioDevice) view.getTag();
        Log.d("ScanningActivity", "Selected device " + device);
        BluetoothConnectionManager.getInstance().connect(device);
    }
}
