/*
 * Handles the back and next buttons of the onboarding pager: type 0 goes to the previous page, any
 * other type tries to advance. Next acts only when the host's updateNextButtonEnabled() returns
 * true; on the last page it navigates to calibration, otherwise it moves the ViewPager2 one item
 * forward.
 */
package app.calibration;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.telvaza.app.features.calibration.OnboardingFragmentHost;
import com.freshnrebel.apps.personalsound.R;

import app.databinding.AbstractOnboardingBinding;
import app.equalizer.UiHelpers;
import androidx.navigation.ActionOnlyNavDirections;
import app.util.Assertions;

public final class OnboardingClickListener implements View.OnClickListener {

    public final int type;
    public final OnboardingFragmentHost host;

    public OnboardingClickListener(OnboardingFragmentHost onboardingFragmentHost, int i) {
        this.type = i;
        this.host = onboardingFragmentHost;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        OnboardingFragmentHost onboardingFragmentHost = this.host;
        switch (i) {
            case 0:
                int i2 = OnboardingFragmentHost.DEFAULT_PAGE;
                Assertions.checkNotNullParameter("this$0", onboardingFragmentHost);
                onboardingFragmentHost.goToPreviousPage();
                return;
            default:
                int i3 = OnboardingFragmentHost.DEFAULT_PAGE;
                Assertions.checkNotNullParameter("this$0", onboardingFragmentHost);
                // A false result ignores the click entirely, so a disabled next state cannot skip
                // a page.
                if (onboardingFragmentHost.updateNextButtonEnabled()) {
                    // The last page leaves onboarding through the navigation action, since there
                    // is no further pager item.
                    if (onboardingFragmentHost.isLastPage()) {
                        UiHelpers.findNavController(onboardingFragmentHost).navigate(new ActionOnlyNavDirections(R.id.action_onboarding_to_calibration));
                        return;
                    }
                    AbstractOnboardingBinding abstractOnboardingBinding = onboardingFragmentHost.binding;
                    // binding is late-initialised; a click before it is set throws.
                    if (abstractOnboardingBinding == null) {
                        Assertions.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewPager2 viewPager2 = abstractOnboardingBinding.onboardingPager;
                    // e.g. from item 1 to item 2; isLastPage having returned false keeps the new
                    // index inside the pager.
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                    return;
                }
                return;
        }
    }
}
