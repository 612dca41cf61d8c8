/*
 * A back-press callback for calibration screens, enabled from construction; kind 3 steps back
 * through onboarding pages, and every other kind shows the target's exit dialog.
 */
package app.ui.handlers;

import androidx.activity.OnBackPressedCallback;

import app.calibration.CalibrationActivityBase;

import com.telvaza.app.features.calibration.OnboardingFragmentHost;

/**
 * Back handling of the hearing calibration screens: kind 3 (onboarding) goes back one page, and
 * from the first page leaves; the other kinds (the test, 2; saving the profile, 4) ask whether to
 * exit.
 */
public class ActionObserver extends OnBackPressedCallback {
    public final int kind;
    public final CalibrationActivityBase target;

    public ActionObserver(int kind, CalibrationActivityBase target) {
        // Passing true enables the callback at once, so it takes back presses as soon as it is
        // added.
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        // Kind 3 needs a target that is an OnboardingFragmentHost, or the cast throws
        // ClassCastException.
        if (kind == 3) {
            ((OnboardingFragmentHost) target).goToPreviousPage();
            return;
        }
        target.createExitDialog().show();
    }
}
