/*
 * One callback class for several pagers; the kind chosen at construction decides what a page
 * change does.
 */
package app.pager;

import androidx.viewpager2.widget.ViewPager2;

import com.telvaza.app.features.calibration.OnboardingFragmentHost;

/**
 * Page-change callback of a pager; kind 2 relabels the onboarding's Next button for the selected
 * page.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public PageChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageSelected(int position) {
        // Other kinds ignore the selection; for kind 2 the target must be an
        // OnboardingFragmentHost, or the cast throws.
        if (kind == 2) {
            ((OnboardingFragmentHost) target).updateNextButtonLabel(position);
        }
    }
}
