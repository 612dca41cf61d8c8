/*
 * Handles a dialog button click; for every button it only reads CalibrationPlayer.DEFAULT_FLAGS.
 */
package app.calibration;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int unused = CalibrationPlayer.DEFAULT_FLAGS;
    }
}
