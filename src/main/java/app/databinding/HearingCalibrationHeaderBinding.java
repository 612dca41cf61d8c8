/*
 * Keeps the header's cancel button for the subclass that maps the views; the constructor passes
 * the root on to BindingBase and stores the button it is handed.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import binding.BindingBase;

/**
 * Base binding of hearing_calibration_header, the header included by the onboarding and the
 * calibration screens. Its cancel button leaves the calibration.
 */
public abstract class HearingCalibrationHeaderBinding extends BindingBase {

    public final Button cancelButton;

    public HearingCalibrationHeaderBinding(Object bindingComponent, View root, Button cancelButton) {
        super(bindingComponent, root, 0);
        this.cancelButton = cancelButton;
    }
}
