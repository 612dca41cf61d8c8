/*
 * Concrete licence-row binding. mapBindings fills a four-slot array: slot 0 is cast to the row
 * layout, and slots 1 and 2 to the library name and version texts. licence_divider is mapped to
 * slot 3 but not passed to the base class. Dirty tracking uses one flag word: invalidateAll sets
 * it to 1 and requests a rebind, hasPendingBindings reports any non-zero value, and
 * executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.freshnrebel.apps.personalsound.R;

public final class LicenceItemBindingImpl extends LicenceItemBinding {
    public static final SparseIntArray viewIdIndexMap;
    public long mDirtyFlags;

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.lib_name, 1);
        viewIdIndexMap.put(R.id.lib_version, 2);
        viewIdIndexMap.put(R.id.licence_divider, 3);
    }

    public LicenceItemBindingImpl(View rootView) {
        // 4 is the array length: slot 0 plus the three mapped slots.
        this(rootView, mapBindings(rootView, 4, null, viewIdIndexMap));
    }

    private LicenceItemBindingImpl(View root, Object[] bindingComponents) {
        super(null, root, (ConstraintLayout) bindingComponents[0], (TextView) bindingComponents[1], (TextView) bindingComponents[2]);
        // -1 marks every bit dirty until invalidateAll below replaces it with 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindingComponents[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // No data is bound to the row, so a rebind only marks the binding up to date.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
