/*
 * Concrete permission binding for the location layout. The constructor has the mapper fill a
 * 20-slot array, with slot 0 as the root ConstraintLayout and slots 1 to 19 as the ids in
 * viewIdsByResource. It then hands nine of those views to AbstractPermissionsBinding. Its dirty
 * flags track only whether a rebind is pending; executeBindings clears them and sets no view
 * values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvaza.app.customviews.BorderlessButton;
import com.telvaza.app.customviews.PermissionsCheckButton;
import com.freshnrebel.apps.personalsound.R;

public final class PermissionsLocationBinding extends AbstractPermissionsBinding {
  public static final SparseIntArray viewIdsByResource;
  static {
    viewIdsByResource = new SparseIntArray();
    // The number after each id is its array slot. The constructor reads slots 10, 11 and 13 to 19
    // by number, so a changed slot here must be matched in the casts below.
    viewIdsByResource.put(R.id.permissions_guideline_top, 1);
    viewIdsByResource.put(R.id.permissions_header_guideline_start, 2);
    viewIdsByResource.put(R.id.permissions_header_guideline_end, 3);
    viewIdsByResource.put(R.id.permissions_buttons_guideline_start, 4);
    viewIdsByResource.put(R.id.permissions_buttons_guideline_end, 5);
    viewIdsByResource.put(R.id.permissions_header, 6);
    viewIdsByResource.put(R.id.permissions_text_barrier, 7);
    viewIdsByResource.put(R.id.permissions_bluetooth, 8);
    viewIdsByResource.put(R.id.permissions_location, 9);
    viewIdsByResource.put(R.id.permissions_denied_message, 10);
    viewIdsByResource.put(R.id.permissions_blocked_message, 11);
    viewIdsByResource.put(R.id.permissions_locationpm_barrier, 12);
    viewIdsByResource.put(R.id.permissions_location_serv, 13);
    viewIdsByResource.put(R.id.permissions_bt_btn, 14);
    viewIdsByResource.put(R.id.permissions_location_btn, 15);
    viewIdsByResource.put(R.id.permissions_location_serv_btn, 16);
    viewIdsByResource.put(R.id.permissions_discl, 17);
    viewIdsByResource.put(R.id.permissions_app_settings_btn, 18);
    viewIdsByResource.put(R.id.permissions_connect_later, 19);
  }

  public PermissionsLocationBinding(View root) {
    // 20 is one more than the highest slot, 19, which leaves room for the root in slot 0.
    this(null, root, mapBindings(null, root, 20, null, viewIdsByResource));
  }
  private PermissionsLocationBinding(Object _bindingComponent, View _root, Object[] bindings) {
    // Argument order follows the base constructor, not slot order. For example, slot 18,
    // permissions_app_settings_btn, comes first as appSettingsButton, and slot 14,
    // permissions_bt_btn, becomes btButton.
    super(_bindingComponent, _root
        , (Button) bindings[18]
        , (TextView) bindings[11]
        , (PermissionsCheckButton) bindings[14]
        , (BorderlessButton) bindings[19]
        , (TextView) bindings[10]
        , (TextView) bindings[17]
        , (PermissionsCheckButton) bindings[15]
        , (TextView) bindings[13]
        , (PermissionsCheckButton) bindings[16]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view under the dataBinding tag key, so it can be read back
    // from the view.
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones start value during construction. hasPendingBindings reports
        // true until executeBindings clears it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
