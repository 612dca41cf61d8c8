/*
 * Inflation maps the layout into eight slots, and the constructor hands them to SaveProfileBinding
 * in that class's own parameter order, wrapping the toolbar slot first with
 * SaveProfileToolbarBinding.bind. The binding then registers itself on the root and requests a
 * first rebind, which only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.freshnrebel.apps.personalsound.R;
import com.google.android.material.textfield.TextInputEditText;
import com.telvaza.app.customviews.TextInputLayout;
import com.telvaza.app.features.calibration.gender.GenderSpinner;

/**
 * Binding of fragment_save_profile. Slot 0 is the root; the other views are found by id.
 */
public final class FragmentSaveProfileBinding extends SaveProfileBinding {

    /**
     * The slot numbers are where mapBindings stores each view; they must stay below the size of 8
     * and match the indices the constructor reads.
     */
    public static final SparseIntArray saveProfileViewIds;

    public long dirtyFlags;

    static {
        saveProfileViewIds = new SparseIntArray();
        saveProfileViewIds.put(R.id.toolbar, 1);
        saveProfileViewIds.put(R.id.profile_name_input_layout, 2);
        saveProfileViewIds.put(R.id.profile_name_input, 3);
        saveProfileViewIds.put(R.id.profile_age_input_layout, 4);
        saveProfileViewIds.put(R.id.profile_age_input, 5);
        saveProfileViewIds.put(R.id.gender_spinner, 6);
        saveProfileViewIds.put(R.id.save_button, 7);
    }

    public FragmentSaveProfileBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, saveProfileViewIds));
    }

    private FragmentSaveProfileBinding(View root, Object[] bindings) {
        // The indices are read out of slot order, from 6 down to 2 and then 7, to fit
        // SaveProfileBinding's parameters: spinner, age input and its layout, name input and its
        // layout, save button, toolbar.
        super(null, root, (GenderSpinner) bindings[6], (TextInputEditText) bindings[5], (TextInputLayout) bindings[4], (TextInputEditText) bindings[3], (TextInputLayout) bindings[2], (Button) bindings[7], SaveProfileToolbarBinding.bind((View) bindings[1]));
        // Set to -1 here; invalidateAll then narrows it to 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
