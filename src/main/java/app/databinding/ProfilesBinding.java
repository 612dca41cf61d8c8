/*
 * Binds the profiles screen through a nine-slot array. profilesViewIds maps the no-profile
 * container to slot 6, the header barrier to slot 7 and the profile list to slot 8. The
 * constructor gives the base three ConstraintLayouts from slots 1 to 3, an IncludedLayoutBinding
 * for slot 6 or null when that slot is absent, and the RecyclerView from slot 8. It then clears
 * the tags on the three panels and the root, binds the included views in slots 4 and 5 when
 * present, stores itself on the root and requests a rebind. invalidateAll uses 2 as its pending
 * value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.IncludedLayoutBinding;
import app.profile.VariantHolder;
import binding.BindingBase;
import com.freshnrebel.apps.personalsound.R;

public final class ProfilesBinding extends ProfilesBindingBase {

    public static final SparseIntArray profilesViewIds;

    public long dirtyFlags;

    static {
        profilesViewIds = new SparseIntArray();
        profilesViewIds.put(R.id.no_current_profile_container, 6);
        profilesViewIds.put(R.id.profiles_header_barrier, 7);
        profilesViewIds.put(R.id.profile_list, 8);
    }

    public ProfilesBinding(View root) {
        this(root, BindingBase.mapBindings(root, 9, null, profilesViewIds));
    }

    private ProfilesBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3], bindings[6] != null ? IncludedLayoutBinding.bind((View) bindings[6]) : null, (RecyclerView) bindings[8]);
        this.dirtyFlags = -1L;
        this.profilesPanel.setTag(null);
        this.profilesHeaderPanel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (bindings[4] != null) {
            IncludedLayoutBinding.bindLayout((View) bindings[4]);
        }
        if (bindings[5] != null) {
            VariantHolder.bindProfileEdit((View) bindings[5]);
        }
        this.emptyStatePanel.setTag(null);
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
