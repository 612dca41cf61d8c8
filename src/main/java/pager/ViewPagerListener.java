/*
 * Keeps the bottom menu in step with swipes: whenever the pager selects a page, the menu item at
 * the same index is checked and the menu is shown again. Together with NavItemSelectedListener it
 * keeps pages and items index-aligned.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.telvaza.app.features.landing.LandingHostFragment;

/**
 * Page changes of the landing pager (kind 3): the bottom menu marks the page's item and shows
 * itself again.
 */
public final class ViewPagerListener extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public ViewPagerListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageSelected(int position) {
        LandingHostFragment host = (LandingHostFragment) target;
        // position must be a valid menu index, so the pager must not have more pages than the menu
        // has items.
        host.binding.bottomNavigation.getMenu().getItem(position).setChecked(true);
        host.showBottomMenu();
    }
}
