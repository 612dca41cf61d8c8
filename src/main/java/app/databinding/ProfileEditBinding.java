/*
 * Binds the profile edit layout. nameViewIds assigns slot 2 and slots 4 to 9, and mapBindings
 * fills a ten-slot array. The constructor passes the delete button, the divider, the name input,
 * its input layout and the slot 1 container to ProfileNameEditBindingBase. Slot 2 goes to the
 * profile graph screen state binding only when it is present. The tags on the slot 0 and slot 1
 * layouts are cleared before the binding is stored on the root, and a rebind is requested last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingBase;
import com.telvaza.app.customviews.TextInputLayout;
import com.freshnrebel.apps.personalsound.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Extends the name edit base, whose fields are the views read from slots 8, 9, 7, 6 and 1, in that
 * order.
 */
public final class ProfileEditBinding extends ProfileNameEditBindingBase {

    public static final SparseIntArray nameViewIds;

    public long dirtyFlags;

    static {
        nameViewIds = new SparseIntArray();
        nameViewIds.put(R.id.profile_graph_container, 2);
        nameViewIds.put(R.id.profiles_guideline_start, 4);
        nameViewIds.put(R.id.profiles_guideline_end, 5);
        nameViewIds.put(R.id.profile_name_input_layout, 6);
        nameViewIds.put(R.id.profile_name, 7);
        nameViewIds.put(R.id.profile_delete_button, 8);
        nameViewIds.put(R.id.profile_divider, 9);
    }

    public ProfileEditBinding(View root) {
        this(root, BindingBase.mapBindings(root, 10, null, nameViewIds));
    }

    private ProfileEditBinding(View root, Object[] bindings) {
        super(null, root, (Button) bindings[8], (View) bindings[9], (TextInputEditText) bindings[7], (TextInputLayout) bindings[6], (ConstraintLayout) bindings[1]);
        this.dirtyFlags = -1L;
        if (bindings[2] != null) {
            ScreenStatesBinding.bindProfileGraph((View) bindings[2]);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rootContainer.setTag(null);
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
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
