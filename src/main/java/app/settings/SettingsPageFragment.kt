/*
 * A fragment that hides the host activity's support action bar when its view would be created.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.handlers.BaseFragment
import com.telvaza.app.features.landing.LandingActivity

open class SettingsPageFragment : BaseFragment() {

    /**
     * The cast throws ClassCastException unless the host is LandingActivity; the safe call skips
     * hiding when there is no action bar.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (getActivity() as LandingActivity).getSupportActionBar()?.hide()

        // This fragment has no view of its own.
        return null
    }

}
