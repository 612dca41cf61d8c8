/*
 * Runs one of two timeout actions for a calibration view model, chosen by the kind given at
 * construction. Kind 0 handles a reconnect attempt that timed out: it disables automatic
 * reconnection and posts a status based on whether the device service reports a working link. Any
 * other kind delegates to the view model's own timeout task.
 */
package app.calibration;

import android.util.Log;

import app.bluetooth.BluetoothConnectionManager;

import app.util.Assertions;

import com.telvaza.aspen.IDeviceService;

import events.CalibrationState;
import events.ReconnectFailed;

public final class ReconnectTimeoutTask implements Runnable {
    public final int kind;
    public final CalibrationViewModel viewModel;

    public ReconnectTimeoutTask(CalibrationViewModel calibrationViewModel, int i) {
        this.kind = i;
        this.viewModel = calibrationViewModel;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Assertions.checkParameterNotNull("this$0", this.viewModel);
                Log.d("CalibrationViewModel", "Reconnect attempt timed out");
                BluetoothConnectionManager bluetoothConnectionManager = BluetoothConnectionManager.getInstance();
                bluetoothConnectionManager.autoReconnectHelper.disable();
                IDeviceService iDeviceService = bluetoothConnectionManager.deviceService;
                boolean connected = false;
                if (iDeviceService != null && iDeviceService.isConnectionOk()) {
                    connected = true;
                }
                // A missing device service counts as not connected, so ReconnectFailed is posted
                // in that case too.
                this.viewModel.postStatus(connected ? CalibrationState.INSTANCE : ReconnectFailed.INSTANCE);
                return;
            default:
                Assertions.checkParameterNotNull("this$0", this.viewModel);
                this.viewModel.timeoutTask.run();
                return;
        }
    }
}
