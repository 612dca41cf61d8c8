/*
 * Concrete binding for the headphone row. mapBindings fills a five-slot array using
 * viewIdIndexMap; slot 0, which the map never assigns, is cast to the row layout, and slots 1, 2
 * and 4 give the image, name and progress indicator. Slot 3 is mapped but not passed on. The
 * binding tags its root with itself and tracks pending work in one dirty-flag word: invalidateAll
 * sets it to 1 and requests a rebind, and executeBindings only clears it because no data is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.freshnrebel.apps.personalsound.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class HeadphoneItemBindingImpl extends ConnectingItemBinding {
    public static final SparseIntArray viewIdIndexMap;
    public long mDirtyFlags;

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.headphone, 1);
        viewIdIndexMap.put(R.id.audio_device_name, 2);
        viewIdIndexMap.put(R.id.telvaza_ps, 3);
        viewIdIndexMap.put(R.id.connect_progress_bar, 4);
    }

    public HeadphoneItemBindingImpl(View rootView) {
        // 5 is the array length, covering slot 0 plus the four mapped slots 1 to 4.
        this(rootView, mapBindings(rootView, 5, null, viewIdIndexMap));
    }

    private HeadphoneItemBindingImpl(View root, Object[] bindingComponents) {
        super(null, root, (TextView) bindingComponents[2], (LinearProgressIndicator) bindingComponents[4], (ConstraintLayout) bindingComponents[0], (ImageView) bindingComponents[1]);
        // -1 marks every bit dirty until the invalidateAll call at the end of the constructor
        // replaces it with 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindingComponents[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until executeBindings resets the word to 0.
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
