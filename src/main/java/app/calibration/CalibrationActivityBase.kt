/*
 * Base fragment for the calibration screens, sharing an exit confirmation dialog and a routine
 * that closes the hosting calibration activity. The dialog's confirm button goes to
 * ProfileDialogListener with code 2 and this fragment, and its stay button goes to
 * DialogClickListener.
 */
package app.calibration

import android.content.Intent
import android.media.AudioFocusRequest
import androidx.appcompat.app.AlertDialog
import app.landing.ProfileDialogListener
import app.ui.handlers.BaseFragment
import com.telvaza.app.features.calibration.HearingCalibrationActivity
import com.telvaza.app.features.landing.LandingActivity
import com.freshnrebel.apps.personalsound.R

abstract class CalibrationActivityBase : BaseFragment() {
    var audioFocusRequest: AudioFocusRequest? = null

    /**
     * The dialog is only built here, and callers must call show() on it, as
     * SaveProfileClickListener does for action 0.
     */
    fun createExitDialog(): AlertDialog =
        AlertDialog.Builder(requireContext()).apply {
            setTitle(resources.getString(R.string.exit_question))
            setMessage(resources.getString(R.string.hearing_calibration_exit_popup_text))
            setPositiveButton(
                resources.getString(R.string.exit),
                ProfileDialogListener(2, this@CalibrationActivityBase),
            )
            setNegativeButton(
                resources.getString(R.string.stay),
                DialogClickListener(),
            )
        }.create()

    open fun exitCalibration() {
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // HearingCalibrationActivity.
        val calibrationActivity = activity as HearingCalibrationActivity
        // When calibration is the task's only activity, finishing would leave no screen in the
        // task, so LandingActivity is started first.
        if (calibrationActivity.isTaskRoot) {
            calibrationActivity.startActivity(Intent(calibrationActivity, LandingActivity::class.java))
        }
        calibrationActivity.finish()
    }

    companion object {
        const val defaultValue = 0
    }
}
