/*
 * Feeds the onboarding ViewPager2 one OnboardingPageFragment per OnboardingPage entry, passing the
 * entry's ordinal as the argument each page reads in onAttach. Page fragments live in the host
 * fragment's child fragment manager and follow its lifecycle.
 */
package app.calibration;

import android.os.Bundle;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.handlers.BaseFragment;
import app.util.Assertions;

public final class OnboardingPagerAdapter extends FragmentStateAdapter {
    public OnboardingPagerAdapter(BaseFragment baseFragment) {
        super(baseFragment.getChildFragmentManager(), baseFragment.getLifecycle());
        Assertions.checkNotNullParameter("hostFragment", baseFragment);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final BaseFragment createFragment(int i) {
        int initialPosition = OnboardingPageFragment.INITIAL_POSITION;
        // values()[i] throws for an index outside the enum; ViewPager2 requests only indexes below
        // getItemCount, which is the enum size.
        OnboardingPage onboardingPage = OnboardingPage.values()[i];
        Assertions.checkNotNullParameter("position", onboardingPage);
        BaseFragment onboardingPageFragment = new OnboardingPageFragment();
        Bundle bundle = new Bundle();
        // The ordinal equals i, e.g. page 2 gets argument 2.
        bundle.putInt("onboarding_fragment_position", onboardingPage.ordinal());
        onboardingPageFragment.setArguments(bundle);
        return onboardingPageFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return OnboardingPage.values().length;
    }
}
