package app.landing;

import androidx.lifecycle.Lifecycle;

import app.ui.handlers.BaseFragment;
import app.ui.handlers.FragmentHost;

import java.util.ArrayList;

import pager.PageAdapter;

import q4.Assertions;

/**
 * Pages are the fragments in items, in list order. The list is kept by reference, not copied.
 */
public final class ProfileListAdapter extends PageAdapter {
    public final ArrayList items;

    public ProfileListAdapter(FragmentHost fragmentManager, Lifecycle lifecycle, ArrayList items) {
        super(fragmentManager, lifecycle);
        this.items = items;
    }

    @Override
    public BaseFragment createFragment(int position) {
        // position must be within 0..size-1 or ArrayList throws, and a null entry fails the
        // not-null check.
        Object item = this.items.get(position);
        Assertions.checkExpressionNotNull("get(...)", item);
        return (BaseFragment) item;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
