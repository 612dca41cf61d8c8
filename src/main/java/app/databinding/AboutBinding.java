/*
 * Binds the about screen. A static table gives each about-screen view id a slot, and mapBindings
 * fills a 14-slot array from the root view using that table. The private constructor takes the
 * logo image and the website button out of that array for the base class. The aboutDirtyFlags
 * field records whether bindings are pending: the constructor sets it, invalidateAll sets it
 * again, and executeBindings clears it, each under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import binding.BindingBase;
import com.freshnrebel.apps.personalsound.R;

public final class AboutBinding extends AboutBindingBase {

    /**
     * Slots 1 to 13 come from this table, and slot 0 is read as the root ScrollView.
     */
    public static final SparseIntArray aboutViewIds;

    public long aboutDirtyFlags;

    static {
        aboutViewIds = new SparseIntArray();
        aboutViewIds.put(R.id.about_guideline_start, 1);
        aboutViewIds.put(R.id.about_guideline_end, 2);
        aboutViewIds.put(R.id.about_logo, 3);
        aboutViewIds.put(R.id.about_heading_personalized, 4);
        aboutViewIds.put(R.id.about_text_personalized, 5);
        aboutViewIds.put(R.id.about_head_img, 6);
        aboutViewIds.put(R.id.about_text_personalized2, 7);
        aboutViewIds.put(R.id.about_heading_three_minutes, 8);
        aboutViewIds.put(R.id.about_telvaza_app_img, 9);
        aboutViewIds.put(R.id.about_text_three_minutes, 10);
        aboutViewIds.put(R.id.about_heading_hear, 11);
        aboutViewIds.put(R.id.about_text_hear, 12);
        aboutViewIds.put(R.id.about_website_button, 13);
    }

    public AboutBinding(View root) {
        // The count of 14 covers slots 0 through 13, and 13 is the highest index in aboutViewIds.
        this(root, BindingBase.mapBindings(root, 14, null, aboutViewIds));
    }

    private AboutBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[3], (Button) bindings[13]);
        // All bits are set, so bindings stay pending until executeBindings writes 0.
        this.aboutDirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        // The binding is stored on the root under the dataBinding key before requestRebind runs,
        // so it is already attached when a rebind is requested.
        root.setTag(R.id.dataBinding, this);
        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.aboutDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.aboutDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock, and requestRebind is called outside it.
            this.aboutDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
