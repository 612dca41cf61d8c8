/*
 * Binds an action bar layout through a four-slot array with no id table, so mapBindings gets null
 * for the table. Slots 1 to 3 hold included views, and each one goes to another binding's static
 * bind method only when it is present. Slot 0 is the root ConstraintLayout. The dirtyFlags field
 * follows the same pending cycle as the other bindings here and is changed only under the object's
 * lock.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingBase;
import com.freshnrebel.apps.personalsound.R;

public final class ActionBarBinding extends ActionBarBindingBase {

    public long dirtyFlags;

    public ActionBarBinding(View root) {
        this(root, BindingBase.mapBindings(root, 4, null, null));
    }

    private ActionBarBinding(View root, Object[] bindings) {
        super(null, root);
        this.dirtyFlags = -1L;
        // Any included slot may be null, so every bind call is guarded by a null check.
        if (bindings[1] != null) {
            DisconnectedNoSavedBinding.bind((View) bindings[1]);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (bindings[2] != null) {
            ConnectionStatesBinding.bindDisconnected((View) bindings[2]);
        }
        if (bindings[3] != null) {
            HeadphonesConnectedBinding.bind((View) bindings[3]);
        }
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
            // Uses 2 as the pending value. requestRebind then runs outside the lock.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
