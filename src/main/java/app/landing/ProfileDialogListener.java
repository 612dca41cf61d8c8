/*
 * Dialog click handler whose action code picks one of three outcomes on the target object: accept
 * the headset's offered profile, reject it and fall back to the current profile, or leave
 * calibration. The which argument is ignored, so any button triggers the same action. target must
 * be a LandingActivity for codes 0 and 1 and a CalibrationActivityBase for any other code, or the
 * cast fails.
 */
package app.landing;

import android.content.DialogInterface;

import app.calibration.CalibrationActivityBase;
import com.telvaza.app.features.landing.LandingActivity;
import com.telvaza.aspen.IDeviceService;
import com.telvaza.aspen.IProfileCapability;
import com.telvaza.aspen.ProfileData;

import app.util.Assertions;

public final class ProfileDialogListener implements DialogInterface.OnClickListener {
    // 0: accept the offered profile, 1: reject it and re-activate the current one, otherwise: calibration screen
    public final int action;
    public final Object target;

    public ProfileDialogListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        Object obj = this.target;
        switch (action) {
            case 0:
                LandingActivity landingActivity = (LandingActivity) obj;
                Assertions.checkParameterNotNull("this$0", landingActivity);
                // A missing device service or profile capability makes the click a silent no-op.
                IDeviceService iDeviceService = landingActivity.getViewModel().aspenController.deviceService;
                if (iDeviceService != null) {
                    IProfileCapability profileCapability = iDeviceService.getProfileCapability();
                    if (profileCapability != null) {
                        profileCapability.acceptProfile();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                LandingActivity landingActivity2 = (LandingActivity) obj;
                Assertions.checkParameterNotNull("this$0", landingActivity2);
                LandingViewModel viewModel = landingActivity2.getViewModel();
                // The current profile is read before rejecting. The rejection is skipped when no
                // service or capability is present, but re-activation still goes ahead.
                ProfileData profileData = viewModel.state.currentProfile;
                IDeviceService iDeviceService2 = viewModel.aspenController.deviceService;
                if (iDeviceService2 != null) {
                    IProfileCapability profileCapability2 = iDeviceService2.getProfileCapability();
                    if (profileCapability2 != null) {
                        profileCapability2.rejectProfile();
                    }
                }
                // With no current profile, only the rejection happens.
                if (profileData != null) {
                    viewModel.activateProfile(profileData);
                    return;
                }
                return;
            default:
                CalibrationActivityBase calibrationActivityBase = (CalibrationActivityBase) obj;
                int defaultValue = CalibrationActivityBase.defaultValue;
                Assertions.checkParameterNotNull("this$0", calibrationActivityBase);
                calibrationActivityBase.exitCalibration();
                return;
        }
    }
}
