/*
 * Handles clicks for many buttons of a calibration screen with one listener class. The variant
 * fixed at construction picks the action, and every click first checks that the fragment is
 * non-null. The actions start calibration, go back, submit a true or false answer through the
 * fragment's view model, show a loading dialog, or check the Bluetooth link. Answer variants need
 * the fragment's calibrationBinding to be set, and they disable the buttons before submitting.
 */
package app.calibration;

import android.view.View;

import app.bluetooth.BluetoothConnectionManager;
import app.databinding.AbstractHearingCalibrationBinding;

import com.telvaza.app.features.calibration.CalibrationFragment;
import com.telvaza.aspen.IDeviceService;

import events.CalibrationState;

import app.util.Assertions;

public final class CalibrationClickListener implements View.OnClickListener {
    // Selects which of the fragment's buttons this listener handles
    public final int variant;
    /**
     * Every branch uses this fragment's methods and fields, and each click checks it for null
     * again instead of relying on the constructor.
     */
    public final CalibrationFragment fragment;

    public CalibrationClickListener(CalibrationFragment fragment2, int variant) {
        this.variant = variant;
        this.fragment = fragment2;
    }

    @Override
    public final void onClick(View it) {
        CalibrationFragment f2 = this.fragment;
        // Variants map to actions as follows: 0 and 10 start calibration; 1, 7, 8 and any unlisted
        // value go back; 2 and 4 submit true; 3 and 5 submit false; 6 shows a loading dialog; 9
        // checks the connection. For example, a listener built with variant 12 falls to the
        // default branch and calls navigateBack.
        switch (this.variant) {
            case 0:
                int i = CalibrationFragment.DEFAULT_FLAGS;
                Assertions.checkParameterNotNull("this$0", f2);
                f2.startCalibration();
                break;
            case 1:
                int i5 = CalibrationFragment.DEFAULT_FLAGS;
                Assertions.checkParameterNotNull("this$0", f2);
                f2.navigateBack();
                break;
            case 2:
                int i9 = CalibrationFragment.DEFAULT_FLAGS;
                Assertions.checkParameterNotNull("this$0", f2);
                AbstractHearingCalibrationBinding abstractHearingCalibrationBinding = f2.calibrationBinding;
                // An answer can only be sent while the binding exists; a null binding goes to
                // throwUninitialized with the field name instead.
                if (abstractHearingCalibrationBinding != null) {
                    // The buttons are disabled before submitAnswer(true) runs, so they are already
                    // off when the view model handles the answer.
                    CalibrationFragment.disableButtons(abstractHearingCalibrationBinding);
                    f2.getViewModel().submitAnswer(true);
                    break;
                } else {
                    Assertions.throwUninitialized("calibrationBinding");
                    // Throwing here keeps a null binding from ever falling through into the next
                    // case, even if the call above returns.
                    throw null;
                }
            case 3:
                int i13 = CalibrationFragment.DEFAULT_FLAGS;
                Assertions.checkParameterNotNull("this$0", f2);
                AbstractHearingCalibrationBinding abstractHearingCalibrationBinding2 = f2.calibrationBinding;
                if (abstractHearingCalibrationBinding2 != null) {
                    CalibrationFragment.disableButtons(abstractHearingCalibrationBinding2);
                    f2.getViewModel().submitAnswer(false);
                    break;
                } else {
                    Assertions.throwUninitialized("calibrationBinding");
                    throw null;
                }
            case 4:
                int i17 = CalibrationFragment.DEFAULT_FLAGS;
                Assertions.checkParameterNotNull("this$0", f2);
                AbstractHearingCalibrationBinding abstractHearingCalibrationBinding3 = f2.calibrationBinding;
                if (abstractHearingCalibrationBinding3 != null) {
                    CalibrationFragment.disableButtons(abstractHearingCalibrationBinding3);
                    f2.getViewModel().submitAnswer(true);
                    break;
                } else {
                    Assertions.throwUninitialized("calibrationBinding");
                    throw null;
                }
            case 5:
                int i21 = CalibrationFragment.DEFAULT_FLAGS;
                Assertions.checkParameterNotNull("this$0", f2);
                AbstractHearingCalibrationBinding abstractHearingCalibrationBinding4 = f2.calibrationBinding;
                if (abstractHearingCalibrationBinding4 != null) {
                    CalibrationFragment.disableButtons(abstractHearingCalibrationBinding4);
                    f2.getViewModel().submitAnswer(false);
                    break;
                } else {
                    Assertions.throwUninitialized("calibrationBinding");
                    throw null;
                }
            case 6:
                int i25 = CalibrationFragment.DEFAULT_FLAGS;
                Assertions.checkParameterNotNull("this$0", f2);
                (f2.loadingDialog = f2.createLoadingDialog()).show();
                break;
            case 7:
                int i29 = CalibrationFragment.DEFAULT_FLAGS;
                Assertions.checkParameterNotNull("this$0", f2);
                f2.navigateBack();
                break;
            case 8:
                int i33 = CalibrationFragment.DEFAULT_FLAGS;
                Assertions.checkParameterNotNull("this$0", f2);
                f2.navigateBack();
                break;
            case 9:
                int i37 = CalibrationFragment.DEFAULT_FLAGS;
                Assertions.checkParameterNotNull("this$0", f2);
                CalibrationViewModel viewModel = f2.getViewModel();
                BluetoothConnectionManager instance = BluetoothConnectionManager.getInstance();
                IDeviceService iDeviceService = instance.deviceService;
                // A missing device service counts as disconnected, and the null test comes first
                // so isConnectionOk is never called on null. A broken link is reported to the view
                // model with false, and the shared manager is asked to reconnect.
                if (iDeviceService == null || !iDeviceService.isConnectionOk()) {
                    viewModel.handleDisconnect(false);
                    instance.reconnect();
                    break;
                } else {
                    // The view model receives CalibrationState.INSTANCE as its status only when
                    // the connection is live.
                    viewModel.postStatus(CalibrationState.INSTANCE);
                    break;
                }
            case 10:
                int i41 = CalibrationFragment.DEFAULT_FLAGS;
                Assertions.checkParameterNotNull("this$0", f2);
                f2.startCalibration();
                break;
            default:
                int i45 = CalibrationFragment.DEFAULT_FLAGS;
                Assertions.checkParameterNotNull("this$0", f2);
                f2.navigateBack();
                break;
        }
    }
}
