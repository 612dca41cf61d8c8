/*
 * Base fragment for landing screens that are hosted by LandingActivity and share the
 * activity-scoped LandingViewModel.
 */
package app.landing

import androidx.fragment.app.activityViewModels
import fragment.FragmentCallback
import app.ui.graphics.AppHelpers
import app.ui.handlers.BaseFragment
import com.telvaza.app.features.landing.LandingActivity

open class LandingBaseFragment : BaseFragment() {
    @JvmField val viewModel = activityViewModels<LandingViewModel>()

    val backHandler = FragmentCallback(2, this)

    override fun onResume() {
        super.onResume()
        (activity as LandingActivity).supportActionBar?.show()
    }

    fun releaseCalibrationRequest() {
        // Returns without connecting when the Bluetooth permission check fails, and connects only
        // when a device manager is present.
        if (!AppHelpers.checkBluetoothPermission(activity as LandingActivity)) return
        viewModel.value.deviceManager?.let {
            viewModel.value.aspenController.connect(it)
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
