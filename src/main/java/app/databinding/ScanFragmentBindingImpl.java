/*
 * Concrete binding for the device-scan screen. viewIdIndexMap places fourteen IDs in slots 1 to 14
 * of a fifteen-slot array, and slot 0 is cast to the root ConstraintLayout. Nine views reach
 * AbstractDevicesBinding: the list, two images, three buttons, two texts and the progress
 * indicator. The five guidelines in slots 1 to 5 are looked up but not passed on. Dirty tracking
 * follows a set-on-invalidate, clear-on-execute cycle with no data bound, so a rebind only clears
 * the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvaza.app.customviews.BorderlessButton;
import com.freshnrebel.apps.personalsound.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ScanFragmentBindingImpl extends AbstractDevicesBinding {
    public static final SparseIntArray viewIdIndexMap;
    public long mDirtyFlags;

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.guideline_top, 1);
        viewIdIndexMap.put(R.id.guideline_horizontal_start, 2);
        viewIdIndexMap.put(R.id.guideline_horizontal_end, 3);
        viewIdIndexMap.put(R.id.guideline_inner_horizontal_start, 4);
        viewIdIndexMap.put(R.id.guideline_inner_horizontal_end, 5);
        viewIdIndexMap.put(R.id.scan_bg_image, 6);
        viewIdIndexMap.put(R.id.scan_not_found_image, 7);
        viewIdIndexMap.put(R.id.scan_title, 8);
        viewIdIndexMap.put(R.id.scan_info, 9);
        viewIdIndexMap.put(R.id.audio_device_list, 10);
        viewIdIndexMap.put(R.id.scan_progress_bar, 11);
        viewIdIndexMap.put(R.id.scan_open_settings_button, 12);
        viewIdIndexMap.put(R.id.scan_search_again_button, 13);
        viewIdIndexMap.put(R.id.scan_connect_later_button, 14);
    }

    public ScanFragmentBindingImpl(View rootView) {
        // 15 is the array length: slot 0 plus the fourteen mapped slots.
        this(rootView, mapBindings(rootView, 15, null, viewIdIndexMap));
    }

    private ScanFragmentBindingImpl(View root, Object[] bindingComponents) {
        // The argument order (slots 10, 6, 14, 9, 7, 12, 11, 13, 8) follows the base constructor's
        // parameters rather than slot order. Reordering the map or the layout means updating these
        // indices and casts together, or a view lands in the wrong field or fails its cast.
        super(null, root, (RecyclerView) bindingComponents[10], (ImageView) bindingComponents[6], (BorderlessButton) bindingComponents[14], (TextView) bindingComponents[9], (ImageView) bindingComponents[7], (Button) bindingComponents[12], (LinearProgressIndicator) bindingComponents[11], (Button) bindingComponents[13], (TextView) bindingComponents[8]);
        // -1 marks every bit dirty until invalidateAll at the end of the constructor sets it to 2.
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
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Stores 2 rather than 1; hasPendingBindings only tests for non-zero, so the result is
            // the same either way.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
