/*
 * Maps the header's views once, from the root, into a two-slot array and keeps the cancel button.
 * The layout has no variables, so a rebind only clears the dirty flag. The public constructor runs
 * the mapping and hands the array to the private one. The private one then stores this binding on
 * the root and marks everything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.freshnrebel.apps.personalsound.R;

/**
 * Binding of hearing_calibration_header. The mapper creates it for the include in the onboarding
 * and calibration layouts.
 */
public final class HearingCalibrationHeaderBindingImpl extends HearingCalibrationHeaderBinding {

    /**
     * Maps a view id to its slot in the array that mapBindings fills; R.id.cancel_button goes to
     * slot 1, the slot the private constructor casts to Button.
     */
    public static final SparseIntArray headerViewIds;

    public long dirtyFlags;

    static {
        // Slot 0 is the root ConstraintLayout; the cancel button is found by id.
        headerViewIds = new SparseIntArray();
        headerViewIds.put(R.id.cancel_button, 1);
    }

    public HearingCalibrationHeaderBindingImpl(View root) {
        // 2 is the array size: slot 0 for the root, slot 1 for the button.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, headerViewIds));
    }

    private HearingCalibrationHeaderBindingImpl(View root, Object[] bindings) {
        super(null, root, (Button) bindings[1]);
        // -1 sets every bit until invalidateAll narrows it to 1, the only bit in use;
        // executeBindings later clears it to 0, and only then does hasPendingBindings return
        // false.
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
