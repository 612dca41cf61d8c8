/*
 * Binds the main screen. mainViewIds assigns the bottom menu to slot 1 and the view pager to slot
 * 2, and slot 0 holds the root ConstraintLayout. The private constructor passes all three to
 * MainBindingBase, clears the tag on rootLayout through the base field, and stores itself on the
 * root view. dirtyFlags moves from -1 at construction, to 0 in executeBindings, and to 2 in
 * invalidateAll, with each change made while the object's lock is held.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import binding.BindingBase;
import com.freshnrebel.apps.personalsound.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainBinding extends MainBindingBase {

    public static final SparseIntArray mainViewIds;

    public long dirtyFlags;

    static {
        mainViewIds = new SparseIntArray();
        mainViewIds.put(R.id.landing_bottom_menu, 1);
        mainViewIds.put(R.id.landing_viewpager, 2);
    }

    public MainBinding(View root) {
        this(root, BindingBase.mapBindings(root, 3, null, mainViewIds));
    }

    private MainBinding(View root, Object[] bindings) {
        super(null, root, (BottomNavigationView) bindings[1], (ConstraintLayout) bindings[0], (ViewPager2) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The pending value here is 2. requestRebind is invoked after the lock is released.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
