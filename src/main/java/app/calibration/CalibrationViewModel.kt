/*
 * Runs one headphone calibration session and exposes its progress and save state to the UI through
 * LiveData and StateFlows. startCalibration registers statusListener with the Bluetooth manager
 * and starts the device's calibration capability with headsetListener; stopCalibration undoes
 * both. Tone answers go through onToneAnswer, which forwards them to the capability and refreshes
 * progress. On a disconnect, handleDisconnect posts a state and arms a single main-thread timeout
 * that pauses a running calibration before ReconnectTimeoutTask runs.
 */
package app.calibration

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.bluetooth.BluetoothConnectionManager
import app.headphones.HeadphonesEventState
import app.profile.TaskRunnable
import events.CalibrationEvent
import events.ConnectedState
import events.DisconnectedState
import com.telvaza.aspen.CalibrationCapabilityStatus
import com.telvaza.aspen.ICalibrationCapability
import com.freshnrebel.apps.personalsound.R
import kotlinx.coroutines.flow.MutableStateFlow

class CalibrationViewModel(
    application: Application,
) : AndroidViewModel(application) {
    val progress = MutableLiveData<Int>()
    @JvmField val pressedYesFlow = MutableStateFlow(HeadphonesEventState())
    @JvmField val pressedNoFlow = MutableStateFlow(HeadphonesEventState())
    @JvmField val profileSaved = MutableLiveData<Boolean>()
    var calibration: ICalibrationCapability? = null
    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * Set once in init from the auto_reconnect_calibration_timeout integer resource, and used as
     * the delay in milliseconds for postDelayed.
     */
    val reconnectTimeout: Long
    /**
     * Holds the currently pending reconnect timeout, so that handleDisconnect can cancel it before
     * posting a new one.
     */
    @JvmField var timeoutTask: Runnable = Runnable {}
    val headsetListener = CalibrationCallbacks(this)

    val statusListener = ConnectionEventHandler(0, this)

    init {
        progress.value = 0
        profileSaved.value = false
        val context: Context = getApplication<Application>()
        reconnectTimeout = context.applicationContext.resources.getInteger(R.integer.auto_reconnect_calibration_timeout).toLong()
    }

    /**
     * Posting to the main looper lets callers on any thread publish a state, and keeps the order
     * in which the states arrive.
     */
    fun postStatus(state: CalibrationEvent) {
        handler.post {
            Log.d("CalibrationViewModel", "Set calibration state: $state")
            TaskRunnable(this, 9, state).run()
        }
    }

    /** Starts the connected headphones' calibration anew, reporting to headsetListener and statusListener. */
    fun startCalibration() {
        // Stopping first removes statusListener, so a restart does not leave it registered twice,
        // and it ends any running or paused session.
        stopCalibration()
        val manager = BluetoothConnectionManager.getInstance()
        manager.listenerHub.listeners.add(statusListener)
        calibration = manager.deviceService?.calibrationCapability
        // The `!= true` check logs both a null capability (no connected device service) and a
        // start that returned false.
        if (calibration?.start(headsetListener) != true) {
            Log.e("CalibrationViewModel", "Calibration could not start")
        }
        // Falls back to 0 when no capability is available.
        progress.value = calibration?.progress?.toInt() ?: 0
    }

    fun submitAnswer(pressedYes: Boolean) = onToneAnswer(pressedYes)

    fun onToneAnswer(pressedYes: Boolean) {
        if (pressedYes) {
            Log.d("CalibrationViewModel", "Pressed tone heard")
            calibration?.userPressedYes()
        } else {
            Log.d("CalibrationViewModel", "Pressed tone not heard")
            calibration?.userPressedNo()
        }

        // There is no fallback here, so progress is set to null when calibration is null.
        progress.value = calibration?.progress?.toInt()
    }

    fun handleDisconnect(isTransitional: Boolean) {
        Log.d("CalibrationViewModel", "handleDisconnect")

        val state =
            if (isTransitional) {
                ConnectedState.INSTANCE
            } else {
                DisconnectedState.INSTANCE
            }

        postStatus(state)

        // Cancelling the earlier task means repeated disconnects restart one timer instead of
        // stacking several timeouts.
        handler.removeCallbacks(timeoutTask)
        timeoutTask =
            Runnable {
                if (calibration?.status == CalibrationCapabilityStatus.RUNNING) {
                    calibration?.pause()
                }
                ReconnectTimeoutTask(this, 0).run()
            }
        handler.postDelayed(timeoutTask, reconnectTimeout)
    }

    fun stopCalibration() {
        BluetoothConnectionManager.getInstance().listenerHub.listeners.remove(statusListener)
        // statusListener is already removed at this point, so an idle or finished calibration only
        // gets a log entry and no stop() call.
        if (calibration?.status != CalibrationCapabilityStatus.RUNNING &&
            calibration?.status != CalibrationCapabilityStatus.PAUSED
        ) {
            Log.d("CalibrationViewModel", "Requested to stop calibration, but there is no calibration ongoing.")
            return
        }

        calibration?.stop()
    }
}
