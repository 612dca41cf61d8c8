/*
 * ViewPager2 adapter that serves prebuilt fragments from a list, one page per entry.
 */
package app.landing;

import androidx.lifecycle.Lifecycle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.util.Assertions;

public final class ProfileListAdapter extends FragmentStateAdapter {
    /**
     * Kept as passed, so the page count follows later changes to the list, and its entries must be
     * Fragment instances.
     */
    public final ArrayList items;

    public ProfileListAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList items) {
        super(fragmentManager, lifecycle);
        this.items = items;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance for that position rather than a new one; a null entry fails
        // the check and a non-Fragment entry fails the cast.
        Object item = this.items.get(position);
        Assertions.checkExpressionNotNull("get(...)", item);
        return (Fragment) item;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
