/*
 * Maps the root into a one-slot array, clears its tag, and registers itself on the root under
 * R.id.dataBinding. dirtyFlags then only tracks whether a rebind is pending, because
 * executeBindings has nothing to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import binding.BindingBase;

import com.freshnrebel.apps.personalsound.R;

/**
 * Binding of activity_hearing_calibration, the host of the calibration screens. No view is kept:
 * the activity only sets the layout as its content.
 */
public final class ActivityHearingCalibrationBinding extends BindingBase {

    public long dirtyFlags;

    public ActivityHearingCalibrationBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private ActivityHearingCalibrationBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // Storing the binding on the root lets it be found again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Locked so that flag writes from invalidateAll and reads in hasPendingBindings agree
        // across threads.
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
