/*
 * Binds the profile delete section through a four-slot array whose table maps only the container
 * id, to slot 2. Slot 1 becomes containerLayout in the base, and slot 2 goes to
 * VariantHolder.bindProfileUndo when it is present. Slot 0 is the root ConstraintLayout. The tags
 * on both layouts are cleared before the binding stores itself on the root and requests a rebind.
 * dirtyFlags is set to -1 at construction, to 0 by executeBindings and to 1 by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.profile.VariantHolder;
import binding.BindingBase;
import com.freshnrebel.apps.personalsound.R;

public final class ProfileDeleteSectionBinding extends ProfileDeleteSectionBindingBase {

    public static final SparseIntArray deleteSectionViewIds;

    public long dirtyFlags;

    static {
        deleteSectionViewIds = new SparseIntArray();
        deleteSectionViewIds.put(R.id.profile_delete_section_container, 2);
    }

    public ProfileDeleteSectionBinding(View root) {
        this(root, BindingBase.mapBindings(root, 4, null, deleteSectionViewIds));
    }

    private ProfileDeleteSectionBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[1]);
        this.dirtyFlags = -1L;
        if (bindings[2] != null) {
            VariantHolder.bindProfileUndo((View) bindings[2]);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.containerLayout.setTag(null);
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
            // requestRebind runs outside the lock, after the flag is set.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
