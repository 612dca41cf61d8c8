/*
 * Keeps ActionObserver's back handling unchanged; the kind passed in decides whether back steps a
 * page or asks to exit.
 */
package app.ui.handlers;

import app.calibration.CalibrationActivityBase;

/** Back handling of the save-profile screen; see {@link ActionObserver}. */
public final class ResultHandler extends ActionObserver {

    public ResultHandler(int kind, CalibrationActivityBase target) {
        super(kind, target);
    }
}
