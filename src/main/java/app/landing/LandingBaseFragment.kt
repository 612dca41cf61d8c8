package app.landing

import androidx.lifecycle.ViewModelLazy
import app.calibration.StoreSupplier
import app.profile.FragmentCallback
import app.ui.graphics.AppHelpers
import app.ui.handlers.BaseFragment
import app.ui.handlers.OwnerProducer
import com.telvaza.app.features.landing.LandingActivity

open class LandingBaseFragment : BaseFragment() {
    /**
     * ViewModelLazy resolves the view model on the first value access and reuses it afterwards.
     */
    val viewModel =
        ViewModelLazy(
            LandingViewModel::class,
            OwnerProducer(5, this),
            OwnerProducer(6, this),
            StoreSupplier(this, 2),
        )

    val backHandler = FragmentCallback(2, this)

    override fun D() {
        F = true
        (f() as LandingActivity).p()?.o()
    }

    fun releaseCalibrationRequest() {
        // Without Bluetooth permission this returns without doing anything.
        if (!AppHelpers.checkBluetoothPermission(f() as LandingActivity)) return
        // Nothing is released when deviceManager is null.
        viewModel.value.deviceManager?.let {
            viewModel.value.aspenController.a(it)
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
