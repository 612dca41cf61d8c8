/*
 * Concrete binding for the calibration screen that, unlike the row bindings, contains an included
 * header layout with its own binding. The static block registers that include and maps nine other
 * IDs into a twelve-slot array. The constructor passes the header, the animation, the progress
 * bar, both answer buttons and the root layout to the base class and links the header as a
 * contained binding. Afterwards the pending-check, execution and invalidation steps each reach the
 * header as well, so one rebind of the screen also refreshes the header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.telvaza.app.customviews.CustomProgressBar;
import com.freshnrebel.apps.personalsound.R;

import binding.BindingBase;

public final class PerformCalibrationBindingImpl extends AbstractHearingCalibrationBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray viewIdIndexMap;
    public long mDirtyFlags;

    static {
        // 12 matches the array length passed to mapBindings below.
        IncludedLayouts includedLayouts = new IncludedLayouts(12);
        sIncludes = includedLayouts;
        String[] strArr = new String[1];
        strArr[0] = "hearing_calibration_header";
        int[] iArr = new int[1];
        iArr[0] = 2;
        int[] iArr2 = new int[1];
        iArr2[0] = R.layout.hearing_calibration_header;
        // Registers the include on the view at slot 1, the ConstraintLayout cast below: the
        // include tagged hearing_calibration_header with that layout resource is bound into slot
        // 2, which the constructor casts to HearingCalibrationHeaderBinding.
        includedLayouts.setIncludes(1, strArr, iArr, iArr2);
        viewIdIndexMap = new SparseIntArray();
        // Slots 3 to 7 (three guidelines, the next mapped view and the title) are filled but never
        // reach the super constructor; only slots 8 to 11 do.
        viewIdIndexMap.put(R.id.perform_calibration_guideline_top, 3);
        viewIdIndexMap.put(R.id.perform_calibration_guideline_horizontal_start, 4);
        viewIdIndexMap.put(R.id.perform_calibration_guideline_horizontal_end, 5);
        viewIdIndexMap.put(R.id.telvaza_ps, 6);
        viewIdIndexMap.put(R.id.hearing_calibration_title, 7);
        viewIdIndexMap.put(R.id.animation_view, 8);
        viewIdIndexMap.put(R.id.progress_bar, 9);
        viewIdIndexMap.put(R.id.tone_heard_button, 10);
        viewIdIndexMap.put(R.id.tone_not_heard_button, 11);
    }

    public PerformCalibrationBindingImpl(View rootView) {
        this(rootView, mapBindings(rootView, 12, sIncludes, viewIdIndexMap));
    }

    private PerformCalibrationBindingImpl(View root, Object[] bindingComponents) {
        // Slot 0 is the CoordinatorLayout root, stored as coordinatorLayout by the base class.
        super(null, root, (LottieAnimationView) bindingComponents[8], (HearingCalibrationHeaderBinding) bindingComponents[2], (CoordinatorLayout) bindingComponents[0], (CustomProgressBar) bindingComponents[9], (Button) bindingComponents[10], (Button) bindingComponents[11]);
        this.mDirtyFlags = -1L;
        // Link the included header binding back to this binding
        BindingBase header = this.hearingCalibrationHeader;
        if (header != null) {
            setContainedBinding(header);
        }
        // Clears the plain tags of the root and inner layout; the binding itself is then stored on
        // root under the R.id.dataBinding key.
        this.coordinatorLayout.setTag(null);
        ((ConstraintLayout) bindingComponents[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so a dirty header alone keeps the screen pending
        // even when its own flags are 0.
        if (this.hearingCalibrationHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the header's pending bindings after this binding clears its own flags, so one
        // execution pass covers both.
        executeBindingsOn(this.hearingCalibrationHeader);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the flag word to 2, then invalidates the header before requesting the rebind,
            // so the coming pass finds both marked dirty.
            this.mDirtyFlags = 2L;
        }
        this.hearingCalibrationHeader.invalidateAll();
        requestRebind();
    }
}
