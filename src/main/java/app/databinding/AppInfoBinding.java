/*
 * Binds the app info screen. appInfoViewIds puts the legal list in slot 1 and the version text in
 * slot 2, and mapBindings fills a three-slot array from the root. The constructor passes those two
 * views to the base, the version text first and then the list. The tag on the root
 * ConstraintLayout in slot 0 is cleared, and the binding stores itself on the root before it
 * requests a rebind. dirtyFlags starts at -1 and drops to 0 when executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;
import com.freshnrebel.apps.personalsound.R;

public final class AppInfoBinding extends AppInfoBindingBase {

    public static final SparseIntArray appInfoViewIds;

    public long dirtyFlags;

    static {
        appInfoViewIds = new SparseIntArray();
        appInfoViewIds.put(R.id.recycler_legal, 1);
        appInfoViewIds.put(R.id.app_version, 2);
    }

    public AppInfoBinding(View root) {
        this(root, BindingBase.mapBindings(root, 3, null, appInfoViewIds));
    }

    private AppInfoBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[2], (RecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // The flag is set under the lock. requestRebind runs after the lock is released.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
