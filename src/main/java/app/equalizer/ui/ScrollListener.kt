/*
 * Reacts to vertical scrolling in one of two ways chosen by kind. Kind 0 treats target as an
 * EqualizerPanel and hides or shows the host fragment's bottom navigation once scrollY has moved
 * more than 50 pixels from the anchor kept in selectedIndex. Any other kind treats target as a
 * ProfilesFragment and hides the keyboard whenever scrollY changes.
 */
package app.equalizer.ui

import android.transition.TransitionManager
import android.view.View

import app.equalizer.UiHelpers

import com.telvaza.app.features.landing.LandingHostFragment
import com.telvaza.app.features.landing.profile_management.ProfilesFragment

import kotlin.math.abs

class ScrollListener(private val kind: Int, private val target: Any) : View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        when (kind) {

            0 -> {
            val panel = target as EqualizerPanel

            val threshold = -50

            val activity = panel.container.fragment.parentFragment as LandingHostFragment
            val lastScroll = activity.selectedIndex
            // Example: with selectedIndex 100, a scroll down to 160 gives 100 - 160 = -60 < -50,
            // so the bar hides and 160 becomes the anchor. A move to 140 would give -40 and change
            // nothing.
            if (oldScrollY < scrollY && lastScroll - scrollY < threshold) {
                // scrolling down
                activity.selectedIndex = scrollY
                val bottomNavigation = activity.binding.bottomNavigation

                // The fade runs only while the bar is visible, so further downward steps past the
                // threshold just move the anchor.
                if (bottomNavigation.visibility == View.VISIBLE) {
                    val rootLayout = activity.binding.rootLayout

                    val transition = activity.fadeTransition
                    TransitionManager.beginDelayedTransition(rootLayout, transition)
                    bottomNavigation.visibility = View.GONE
                }
            } else if (oldScrollY >= scrollY && scrollY - lastScroll < threshold) {
                // scrolling up
                activity.selectedIndex = scrollY

                // Any upward move of more than 50 from the anchor calls showBottomMenu, even if
                // the bar is already shown.
                activity.showBottomMenu()
            }
        }
            else -> {
                val profilesFragment = target as ProfilesFragment

                // A horizontal-only scroll leaves scrollY equal and keeps the keyboard open. A
                // detached fragment has no activity and is skipped.
                if (abs(oldScrollY - scrollY) != 0) {
                    val activity1 = profilesFragment.activity
                    if (activity1 != null) {
                        UiHelpers.hideKeyboard(activity1)
                    }
                }
            }
        }
    }

}
