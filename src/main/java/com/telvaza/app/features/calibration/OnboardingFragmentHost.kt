/*
 * Hosts the onboarding pager ahead of calibration and keeps the next button in step with the
 * visible page. Every page but the last shows a "next" label with the page number and total and is
 * always enabled. The last page shows the start label and is disabled while the phone is ringing,
 * in a call, in communication mode or screening a call. Back and cancel go to listeners that are
 * created with this host.
 */
package com.telvaza.app.features.calibration

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.calibration.CalibrationActivityBase
import app.calibration.OnboardingClickListener
import app.calibration.OnboardingPage
import app.calibration.OnboardingPagerAdapter
import app.databinding.AbstractOnboardingBinding
import app.pager.PageChangeListener
import app.ui.handlers.ActionObserver
import com.freshnrebel.apps.personalsound.R

class OnboardingFragmentHost : CalibrationActivityBase() {
    lateinit var binding: AbstractOnboardingBinding
    private lateinit var audioManager: AudioManager

    /**
     * Returns the state it applied. Only the last page checks the audio mode; every other page is
     * enabled unconditionally.
     */
    fun updateNextButtonEnabled(): Boolean {
        if (!isLastPage()) {
            binding.nextButton.isEnabled = true
            return true
        }
        val mode = audioManager.mode
        val inCall =
            mode == AudioManager.MODE_RINGTONE || mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION || mode == AudioManager.MODE_CALL_SCREENING
        binding.nextButton.isEnabled = (!inCall)
        return !inCall
    }

    fun isLastPage(): Boolean {
        // With four pages the last index is 3, so this is true only when currentItem is 3.
        return (OnboardingPage.values().size - 1) == binding.onboardingPager.currentItem
    }

    /**
     * The label shown is chosen by the pager's currentItem, while pageIdx only feeds the numbers:
     * index 0 of 4 pages becomes 1 and 4.
     */
    fun updateNextButtonLabel(pageIdx: Int) {
        binding.nextButton.text = if (isLastPage()) {
            resources.getString(R.string.button_hearing_calibration_start)
        } else {
            resources.getString(
                R.string.button_hearing_calibration_next_dynamic,
                pageIdx + 1 /* start from 1 */,
                OnboardingPage.values().size
            )
        }
        updateNextButtonEnabled()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AbstractOnboardingBinding.inflate(inflater)
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager

        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, ActionObserver(3, this))

        binding.onboardingPager.adapter = OnboardingPagerAdapter(this)

        binding.onboardingPager.registerOnPageChangeCallback(PageChangeListener(2, this))

        binding.hearingCalibrationHeader.cancelButton.setOnClickListener(
            OnboardingClickListener(
                this,
                0
            )
        )
        binding.nextButton.setOnClickListener(
            OnboardingClickListener(
                this,
                1
            )
        )

        // Sets the label and enabled state for the starting page before any page change is
        // reported.
        updateNextButtonLabel(binding.onboardingPager.currentItem)

        return binding.root
    }

    /** Moves the pager back one page; on the first page it leaves the calibration. */
    fun goToPreviousPage() {
        // On page DEFAULT_PAGE (0) there is no earlier page, so back leaves the calibration
        // instead.
        if (binding.onboardingPager.currentItem == DEFAULT_PAGE) {
            exitCalibration()
        } else {
            binding.onboardingPager.currentItem = binding.onboardingPager.currentItem - 1
        }
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
