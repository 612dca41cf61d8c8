/*
 * Picks its back behaviour by kind at each press and casts fragment to the class that kind
 * expects, so a mismatched fragment throws ClassCastException. Kinds other than 5 and 6, and kind
 * 6 outside edit mode, fall through to navigateUp on the fragment's nav controller.
 */
package fragment;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.telvaza.app.features.landing.LandingHostFragment;
import com.telvaza.app.features.landing.profile_management.ProfilesFragment;

/**
 * Back handling of the landing screens. kind 5: the tab host goes back to the first tab, and from
 * there leaves the screen; kind 6: the profiles screen leaves edit mode first; otherwise back goes
 * up within the landing graph.
 */
public class FragmentCallback extends OnBackPressedCallback {
    public final int kind;
    public final Fragment fragment;

    public FragmentCallback(int kind, Fragment fragment) {
        // Passing true enables the callback from the start, so it takes back presses as soon as it
        // is registered.
        super(true);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 5) {
            LandingHostFragment host = (LandingHostFragment) fragment;
            if (host.binding.viewPager.getCurrentItem() != 0) {
                host.binding.viewPager.setCurrentItem(0);
                return;
            }
            // Disabling first keeps the re-dispatched press from reaching this callback again,
            // which would recurse into this method without end; the callback stays disabled
            // afterwards.
            setEnabled(false);
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        if (kind == 6) {
            ProfilesFragment profiles = (ProfilesFragment) fragment;
            // A null editMode value counts as not editing.
            if (Boolean.TRUE.equals(profiles.getViewModel().editMode.getValue())) {
                profiles.getViewModel().editMode.setValue(Boolean.FALSE);
                return;
            }
        }
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
