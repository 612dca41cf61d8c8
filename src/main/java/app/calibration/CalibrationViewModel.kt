package app.calibration

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.e0_2
import app.bluetooth.BluetoothConnectionManager
import app.bluetooth.ConnectionEventType
import app.bluetooth.ConnectionStatusListener
import app.state.CalibrationState
import app.state.ConnectedState
import app.state.DisconnectedState
import app.state.HeadphonesEventState
import com.telvaza.aspen.CalibrationCapabilityStatus
import com.telvaza.aspen.ICalibrationCapability
import com.freshnrebel.apps.personalsound.R
import j5.j_2

class CalibrationViewModel(
    application: Application,
) : AndroidViewModel(application) {
    val progress = e0_2<Int>()
    val pressedYesLiveData = j_2(HeadphonesEventState())
    val pressedNoLiveData = j_2(HeadphonesEventState())
    val profileSaved = e0_2<Boolean>()
    var calibration: ICalibrationCapability? = null
    val handler = Handler(Looper.getMainLooper())
    val reconnectTimeout: Long
    var timeoutTask: Runnable = Runnable {}
    val headsetListener = CalibrationCallbacks(this)

    val statusListener =
        ConnectionStatusListener { _, _, event ->
            when (event) {
                is ConnectionEventType.Disconnect -> handleDisconnect(isTransitional = event.isTransitional)
                is ConnectionEventType.Connect -> {
                    // Progress becomes null when no calibration is attached; otherwise the value
                    // is truncated to an Int.
                    progress.g(if (calibration != null) calibration!!.progress.toInt() else null)
                    postStatus(ConnectedState)
                }

                else -> {}
            }
        }

    init {
        progress.g(0)
        profileSaved.g(false)
        val context: Context = getApplication<Application>()
        // Read once at construction; postDelayed uses this value as milliseconds.
        reconnectTimeout = context.applicationContext.resources.getInteger(R.integer.auto_reconnect_calibration_timeout).toLong()
    }

    fun postStatus(state: CalibrationState) {
        // Posting to the main-looper handler makes this run on the main thread, whatever thread
        // the caller is on.
        handler.post {
            Log.d("CalibrationViewModel", "Set calibration state: $state")
        }
    }

    fun onToneAnswer(pressedYes: Boolean) {
        if (pressedYes) {
            Log.d("CalibrationViewModel", "Pressed tone heard")
            calibration?.userPressedYes()
        } else {
            Log.d("CalibrationViewModel", "Pressed tone not heard")
            calibration?.userPressedNo()
        }

        // Progress is set to null when there is no calibration.
        progress.g(calibration?.progress?.toInt())
    }

    fun handleDisconnect(isTransitional: Boolean) {
        Log.d("CalibrationViewModel", "handleDisconnect")

        val state =
            if (isTransitional) {
                // A transitional disconnect is still reported as connected; only a
                // non-transitional one posts DisconnectedState.
                ConnectedState
            } else {
                DisconnectedState
            }

        postStatus(state)

        handler.removeCallbacks(timeoutTask)
        timeoutTask =
            Runnable {
                // The timeout pauses only a running calibration; a paused, stopped or absent one
                // is left alone.
                if (calibration?.status == CalibrationCapabilityStatus.RUNNING) {
                    calibration?.pause()
                }
            }
        // The delayed wrapper runs whatever task is current when the timeout expires
        handler.postDelayed({ timeoutTask.run() }, reconnectTimeout)
    }

    fun stopCalibration() {
        // The listener is removed before the status check, so connection events stop even when no
        // calibration is running.
        BluetoothConnectionManager.getInstance().removeStatusListener(statusListener)
        if (calibration?.status != CalibrationCapabilityStatus.RUNNING &&
            calibration?.status != CalibrationCapabilityStatus.PAUSED
        ) {
            Log.d("CalibrationViewModel", "Requested to stop calibration, but there is no calibration ongoing.")
            return
        }

        calibration?.stop()
    }
}
