/*
 * One shared instance stands for a key press during calibration, and the private constructor keeps
 * DEFAULT the only one.
 */
package com.telvaza.app.features.calibration;

import events.SnackbarHint;

/**
 * A hardware key pressed during the calibration; DEFAULT (a volume key) shows the hint snackbar.
 */
public final class KeyAction extends SnackbarHint {
    public static final KeyAction DEFAULT = new KeyAction();

    private KeyAction() {
    }
}
