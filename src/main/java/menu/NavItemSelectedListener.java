/*
 * Maps a bottom navigation selection to a pager page by the item's index in the menu, so the menu
 * order must match the page order.
 */
package menu;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;
import com.telvaza.app.features.landing.LandingHostFragment;

/**
 * Bottom menu selection (kind 2: the landing tabs): the selected item's position in the menu is
 * the page the pager shows.
 */
public final class NavItemSelectedListener implements NavigationBarView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public NavItemSelectedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The target is cast on every selection and must be a LandingHostFragment with its binding
        // set.
        LandingHostFragment host = (LandingHostFragment) target;
        Menu menu = host.binding.bottomNavigation.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Items are matched by identity, not by id; for example, selecting the third item
            // shows page 2.
            if (menu.getItem(i) == item) {
                host.binding.viewPager.setCurrentItem(i);
                return true;
            }
        }
        // Returning false for an item not found in the menu tells the navigation view not to show
        // it as selected.
        return false;
    }
}
