/*
 * Binds one personal sound profile layout through a ten-slot array. The id table covers slot 2 and
 * slots 4 to 9. Slot 0 is the outer ConstraintLayout, and slot 1 is the layout passed to the base
 * as rootLayout. The constructor turns slot 2 into an IncludedLayoutBinding when it is present,
 * passes the switch button, divider and name text to SwitchItemBinding, and gives slot 4 to the
 * profile graph screen state binding. dirtyFlags follows the same pending cycle as the other
 * bindings and uses 1 as its invalidated value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.navigation.IncludedLayoutBinding;
import binding.BindingBase;
import com.telvaza.app.customviews.ApsSwitchButton;
import com.freshnrebel.apps.personalsound.R;

public final class PersonalSoundProfileBinding extends SwitchItemBinding {

    public static final SparseIntArray profileViewIds;

    public long dirtyFlags;

    static {
        profileViewIds = new SparseIntArray();
        profileViewIds.put(R.id.no_current_profile_container, 2);
        profileViewIds.put(R.id.profile_graph_container, 4);
        profileViewIds.put(R.id.profiles_guideline_start, 5);
        profileViewIds.put(R.id.profiles_guideline_end, 6);
        profileViewIds.put(R.id.profile_name, 7);
        profileViewIds.put(R.id.personal_sound_toggle_button, 8);
        profileViewIds.put(R.id.profile_divider, 9);
    }

    public PersonalSoundProfileBinding(View root) {
        this(root, BindingBase.mapBindings(root, 10, null, profileViewIds));
    }

    private PersonalSoundProfileBinding(View root, Object[] bindings) {
        // The included layout in slot 2 may be absent, and in that case the base receives null
        // instead of a binding.
        super(null, root, bindings[2] != null ? IncludedLayoutBinding.bind((View) bindings[2]) : null, (ApsSwitchButton) bindings[8], (View) bindings[9], (TextView) bindings[7], (ConstraintLayout) bindings[1]);
        // -1 has every bit set, so bindings count as pending until executeBindings replaces the
        // value with 0.
        this.dirtyFlags = -1L;
        if (bindings[4] != null) {
            ScreenStatesBinding.bindProfileGraph((View) bindings[4]);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rootLayout.setTag(null);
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
            // The flag is set under the lock, but requestRebind runs only after the lock is
            // released.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
