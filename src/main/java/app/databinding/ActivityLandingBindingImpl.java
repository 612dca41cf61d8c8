/*
 * Finds the views of the inflated layout into a three-slot array, passes them to the base class,
 * then marks everything dirty so that a first rebind is requested; because executeBindings only
 * clears the flag, that rebind binds nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.freshnrebel.apps.personalsound.R;

/**
 * Binding of activity_landing. Slot 0 is the root coordinator.
 */
public final class ActivityLandingBindingImpl extends ActivityLandingBinding {

    /**
     * The slot numbers here must match the indices the constructor reads and stay below the count
     * of 3 passed to mapBindings.
     */
    public static final SparseIntArray landingViewIds;

    public long dirtyFlags;

    static {
        landingViewIds = new SparseIntArray();
        landingViewIds.put(R.id.toolbar, 1);
        landingViewIds.put(R.id.nav_host, 2);
    }

    public ActivityLandingBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, landingViewIds));
    }

    private ActivityLandingBindingImpl(View root, Object[] bindings) {
        // The indices follow landingViewIds: slot 2 goes to navHost and slot 1 to toolbar, so the
        // arguments follow the base constructor's parameter order rather than slot order.
        super(null, root, (CoordinatorLayout) bindings[0], (FragmentContainerView) bindings[2], (Toolbar) bindings[1]);
        this.dirtyFlags = -1L;
        this.activityLandingCoordinator.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
