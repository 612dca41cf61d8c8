/*
 * Binds a layout of included panels through a five-slot array with no id table. The constructor
 * passes slots 1, 2 and 4 to the profile equalizer, connection state and empty screen state bind
 * methods, each only when its slot is non-null. It also clears the tag on the root
 * ConstraintLayout in slot 0. dirtyFlags starts with all bits set, executeBindings resets it to 0,
 * and invalidateAll sets it to 2 before requesting a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingBase;
import com.freshnrebel.apps.personalsound.R;

public final class IncludedPanelsBinding extends IncludedPanelsBindingBase {

    public long dirtyFlags;

    public IncludedPanelsBinding(View root) {
        this(root, BindingBase.mapBindings(root, 5, null, null));
    }

    private IncludedPanelsBinding(View root, Object[] bindings) {
        super(null, root);
        this.dirtyFlags = -1L;
        if (bindings[1] != null) {
            ProfileEqualizerBinding.bind((View) bindings[1]);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (bindings[2] != null) {
            ConnectionStatesBinding.bindNoCurrentProfiles((View) bindings[2]);
        }
        if (bindings[4] != null) {
            ScreenStatesBinding.bindEmptyState((View) bindings[4]);
        }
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
            // This binding uses 2 instead of 1. Any nonzero value makes hasPendingBindings true
            // until executeBindings writes 0.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
