/*
 * Runs the hearing calibration screen: onCreateView wires the answer buttons, back handling,
 * progress updates and the yes/no event flows, then calls startCalibration. startCalibration
 * requests audio focus and only starts the view model's calibration when focus is granted; the ear
 * animation, progress colour and delayed button enabling follow either way. Pausing abandons that
 * same focus request and, unless calibration finished, stops it and shows an interruption dialog
 * whose primary action can lead back into startCalibration. At most one dialog is tracked in
 * currentDialog, and showDialog decides whether it is reused or replaced.
 */
package com.telvaza.app.features.calibration

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import app.calibration.AudioFocusListener
import app.calibration.CalibrationActivityBase
import app.calibration.CalibrationClickListener
import app.calibration.CalibrationViewModel
import app.calibration.UiEventCollector
import app.card.CustomViewDialogFragment
import app.card.DialogContent
import app.databinding.AbstractHearingCalibrationBinding
import app.ui.graphics.AppHelpers
import app.ui.handlers.ActionObserver
import com.freshnrebel.apps.personalsound.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.merge

class CalibrationFragment : CalibrationActivityBase() {
    val viewModel: CalibrationViewModel by activityViewModels()
    /**
     * The one dialog this fragment tracks; showDialog either rebinds it or dismisses it and
     * creates a new one.
     */
    @JvmField var currentDialog: CustomViewDialogFragment? = null
    /**
     * Remembers the dialog shown for an interruption, so repeated pauses don't stack several
     * copies of it.
     */
    private var interruptionDialog: CustomViewDialogFragment? = null
    /**
     * Dismissed whenever showDialog creates a new dialog, so it never stays on screen under
     * another one.
     */
    @JvmField var loadingDialog: AlertDialog? = null
    /**
     * When false, onPause treats leaving the screen as an interruption: it stops the calibration
     * and shows the restart dialog.
     */
    @JvmField var calibrationCompleted = false
    private var timestamp = 0L
    @JvmField var startTimeMillis = 0L
    lateinit var calibrationBinding: AbstractHearingCalibrationBinding
    private lateinit var audioManager: AudioManager
    @JvmField var calibrationViews: AppHelpers? = null
    /**
     * Set back to true on every startCalibration call.
     */
    @JvmField val readyToStart = AtomicBoolean(true)
    @JvmField val isCalibrating = AtomicBoolean(false)
    /**
     * Used only on pre-O devices; abandonAudioFocus has to receive the same listener instance that
     * requestAudioFocus got, so it is kept in a field.
     */
    private val afChangeListener = AudioFocusListener(1)

    /** Called to create the view. We inflate the view and then set up the necessary viewmodels and UI elements */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        calibrationBinding = AbstractHearingCalibrationBinding.inflate(inflater)
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager

        calibrationBinding.toneHeardButton.setOnClickListener(CalibrationClickListener(this, 4))
        calibrationBinding.toneNotHeardButton.setOnClickListener(CalibrationClickListener(this, 5))
        calibrationBinding.hearingCalibrationHeader.cancelButton.setOnClickListener(
            CalibrationClickListener(this, 6)
        )

        // The answer buttons start out unclickable; they only become active once enableButtons
        // runs after the delay in startCalibration.
        disableButtons(calibrationBinding)

        val host = activity
        host?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, ActionObserver(2, this))

        // This gets updates on the calibration as it goes on.
        viewModel.progress.observe(
            viewLifecycleOwner, { percentage: Int? ->
                calibrationBinding.progressBar.progress = percentage ?: 0
            })

        val uiEvents = UiEventCollector(0, this)
        // Yes and no answers are handled by one collector. After each answer the buttons come back
        // 500 ms later, which keeps a quick double tap from answering the next tone too.
        AppHelpers.collectInLifecycle(viewLifecycleOwner, merge(viewModel.pressedYesFlow, viewModel.pressedNoFlow)) {
            uiEvents.invoke(it)
            val waitBeforeEnabling = 500L // ms
            Handler(Looper.getMainLooper()).postDelayed({
                enableButtons(calibrationBinding)
            }, waitBeforeEnabling)
        }

        // Runs before calibrationViews is assigned, so nothing reached from startCalibration can
        // rely on calibrationViews yet.
        startCalibration()

        calibrationViews = AppHelpers(
            calibrationBinding.animationView,
            calibrationBinding.toneHeardButton,
            calibrationBinding.toneNotHeardButton
        )
        return calibrationBinding.root
    }

    fun navigateBack() = exitCalibration()

    fun createLoadingDialog(): AlertDialog = createExitDialog()

    fun startCalibration() {
        // If a dialog is up while the phone is ringing, in a call, in communication mode or
        // screening a call, its start button is disabled and nothing starts. In any other mode the
        // button is re-enabled and the dialog is dismissed.
        if (currentDialog != null) {
            if (currentDialog!!.isShowing()) {
                val mode = audioManager.mode
                if (mode == AudioManager.MODE_RINGTONE || mode == AudioManager.MODE_IN_CALL ||
                    mode == AudioManager.MODE_IN_COMMUNICATION || mode == AudioManager.MODE_CALL_SCREENING
                ) {
                    currentDialog!!.primaryButton.isEnabled = false
                    return
                }
            }
            currentDialog!!.primaryButton.isEnabled = true
        }
        currentDialog?.dismiss()
        val audioManager = this.audioManager

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()

            // Kept in a field so onPause can abandon exactly this request. Delayed gain is turned
            // off, so a grant has to be immediate.
            audioFocusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
                    setAudioAttributes(audioAttributes)
                    setAcceptsDelayedFocusGain(false)
                    build()
                }
            val requestResult = audioManager.requestAudioFocus(audioFocusRequest!!)
            // Only GRANTED starts the calibration in the view model; FAILED and DELAYED are only
            // logged.
            when (requestResult) {
                AudioManager.AUDIOFOCUS_REQUEST_FAILED -> onAudioFocusRequestFailed()
                AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> onAudioFocusGranted()
                AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> onAudioFocusRequestFailed()
            }
        } else {
            val requestResult = audioManager.requestAudioFocus(
                afChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )

            when (requestResult) {
                AudioManager.AUDIOFOCUS_REQUEST_FAILED -> onAudioFocusRequestFailed()
                AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> onAudioFocusGranted()
                AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> onAudioFocusRequestFailed()
            }
        }

        // This reset and the delayed enable below run whether or not focus was granted.
        resetCalibrationUi()
        calibrationBinding.animationView.setAnimation("leftEarAnim.json")
        calibrationBinding.progressBar.setProgressColor(
            R.color.calibration_progress_left

        )
        readyToStart.set(true)
        // The answer buttons become usable 1.5 s after each start, whatever state they were in.
        Handler(Looper.getMainLooper()).postDelayed(
            { enableButtons(calibrationBinding) },
            1500L
        )
    }

    override fun onPause() {
        super.onPause()
        val audioManager = this.audioManager

        Log.d("CalibrationCommonFragment", "Abandoning audio focus")
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Skipped when no request was ever built, for example when startCalibration returned
            // early on an in-call check.
            audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        } else {
            audioManager.abandonAudioFocus(afChangeListener)
        }

        // A pause before completion counts as an interruption. The calibration is stopped before
        // the dialog asks the user to start again.
        if (!calibrationCompleted) {
            viewModel.stopCalibration()

            onCalibrationInterrupted()
        }
    }

    /**
     * Together with onPause, a pause followed by view destruction calls stopCalibration twice.
     */
    override fun onDestroyView() {
        // The calibration is stopped before super.onDestroyView() runs.
        viewModel.stopCalibration()
        super.onDestroyView()
    }

    private fun onAudioFocusRequestFailed() {
        Log.e(TAG, "Request audio focus failed. Can't start calibration")
    }

    private fun onAudioFocusGranted() {
        Log.d(TAG, "Audio focus granted. Starting calibration.")
        viewModel.startCalibration()
    }

    fun onCalibrationInterrupted() {
        Log.d(TAG, "onCalibrationInterrupted")

        // A second interruption while the first dialog is still visible does nothing, so dialogs
        // don't stack.
        if (interruptionDialog?.isShowing() == true) {
            return
        }

        resetCalibrationUi()

        val res = resources

        val primaryClickListener =
            CalibrationClickListener(this, 0)
        val minorClickListener =
            CalibrationClickListener(this, 1)

        val title = res.getString(R.string.hearing_calibration_interrupted)
        val subtitle = res.getString(R.string.hearing_calibration_restart_text)
        val primaryButtonText = res.getString(R.string.start)
        val minorButtonText = res.getString(R.string.hearing_calibration_exit_button)

        // With replaceCurrent false, any loading or current dialog is always dismissed, and a
        // fresh one is shown and recorded as the interruption dialog.
        showDialog(
            DialogContent(
                title,
                subtitle,
                primaryButtonText,
                minorButtonText,
                primaryClickListener,
                minorClickListener,
                R.drawable.vector_calibration_interrupted
            ), replaceCurrent = false, setInterruption = true
        )
    }

    /**
     * Puts the calibration UI into its idle state with the answer buttons disabled.
     */
    fun resetCalibrationUi() {
        // Disabling and un-clicking both buttons means a stale tap can't register an answer while
        // the view is idle.
        val binding = calibrationBinding
        binding.toneNotHeardButton.isEnabled = false
        binding.toneHeardButton.isEnabled = false
        disableButtons(binding)
        binding.animationView.cancelAnimation()
    }

    /**
     * Makes the answer buttons unclickable and removes their click listeners.
     */
    @JvmName("disableAnswerButtons")
    private fun disableButtons(binding: AbstractHearingCalibrationBinding) {
        binding.apply {
            toneHeardButton.isClickable = false;
            toneNotHeardButton.isClickable = false;
            toneHeardButton.setOnClickListener(null);
            toneNotHeardButton.setOnClickListener(null);
        }
    }

    /**
     * Sets the buttons' enabled and clickable flags and attaches fresh click listeners, reversing
     * both resetCalibrationUi and disableButtons.
     */
    fun enableButtons(binding: AbstractHearingCalibrationBinding) {
        binding.apply {
            toneHeardButton.isEnabled = true
            toneNotHeardButton.isEnabled = true
            toneHeardButton.isClickable = true;
            toneNotHeardButton.isClickable = true;

            toneHeardButton.setOnClickListener(
                CalibrationClickListener(
                    this@CalibrationFragment, 2
                )
            )
            toneNotHeardButton.setOnClickListener(
                CalibrationClickListener(
                    this@CalibrationFragment, 3
                )
            )
        }
    }

    /**
     * Example: showDialog(c, true, false) while a dialog is visible only rebinds its content to c.
     * If nothing is visible, or replaceCurrent is false, the loading and current dialogs are
     * dismissed and a new dialog with c is shown.
     */
    fun showDialog(
        content: DialogContent,
        replaceCurrent: Boolean,
        setInterruption: Boolean
    ) {
        // Reuses the visible dialog when asked to, otherwise replaces it with a new one.
        if (replaceCurrent && (currentDialog?.isShowing() == true)) {
            currentDialog!!.bindContent(content)
        } else {
            loadingDialog?.dismiss()
            currentDialog?.dismiss()
            currentDialog = CustomViewDialogFragment(content)
            currentDialog?.show(parentFragmentManager, null)
        }

        // interruptionDialog is only overwritten here, and only when asked to, so a later ordinary
        // dialog doesn't replace it.
        if (setInterruption) {
            interruptionDialog = currentDialog
        }
    }

    companion object {
        private const val TAG = "CalibrationFragment"
        const val DEFAULT_FLAGS = 0

        /** The same as the instance disableButtons, for the Java click listeners. */
        @JvmStatic
        fun disableButtons(binding: AbstractHearingCalibrationBinding) = binding.apply {
            toneHeardButton.isClickable = false
            toneNotHeardButton.isClickable = false
            toneHeardButton.setOnClickListener(null)
            toneNotHeardButton.setOnClickListener(null)
        }
    }
}
