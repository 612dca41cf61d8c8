/*
 * Concrete binding for the nearby permission layout. The constructor has the mapper fill a 16-slot
 * array, with slot 0 as the root ConstraintLayout and slots 1 to 15 as the ids listed in
 * viewIdsByResource. It then passes six of those views to PermissionsBinding. The dirty flags only
 * record whether a rebind is pending; executeBindings clears them without setting any view.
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

public final class PermissionsNearbyBinding extends PermissionsBinding {
  public static final SparseIntArray viewIdsByResource;
  static {
    viewIdsByResource = new SparseIntArray();
    // Each number is the id's slot in the mapped array. The constructor reads slots 9, 10, 11, 13,
    // 14 and 15 by these numbers.
    viewIdsByResource.put(R.id.permissions_guideline_top, 1);
    viewIdsByResource.put(R.id.permissions_header_guideline_start, 2);
    viewIdsByResource.put(R.id.permissions_header_guideline_end, 3);
    viewIdsByResource.put(R.id.permissions_buttons_guideline_start, 4);
    viewIdsByResource.put(R.id.permissions_buttons_guideline_end, 5);
    viewIdsByResource.put(R.id.permissions_header, 6);
    viewIdsByResource.put(R.id.permissions_text_barrier, 7);
    viewIdsByResource.put(R.id.permissions_nearby_dev, 8);
    viewIdsByResource.put(R.id.permissions_bluetooth, 9);
    viewIdsByResource.put(R.id.permissions_nearby_dev_btn, 10);
    viewIdsByResource.put(R.id.permissions_blocked_message, 11);
    viewIdsByResource.put(R.id.permissions_nearby_barrier, 12);
    viewIdsByResource.put(R.id.permissions_bt_btn, 13);
    viewIdsByResource.put(R.id.permissions_app_settings_btn, 14);
    viewIdsByResource.put(R.id.permissions_connect_later, 15);
  }

  public PermissionsNearbyBinding(View root) {
    // 16 covers slots 0 to 15: the root plus every mapped slot up to the highest.
    this(null, root, mapBindings(null, root, 16, null, viewIdsByResource));
  }
  private PermissionsNearbyBinding(Object _bindingComponent, View _root,
      Object[] bindings) {
    // Six views in the base constructor's order: app-settings button (14), blocked message (11),
    // the permissions_bluetooth text (9), bt button (13), connect-later button (15) and the
    // nearby_dev button (10).
    super(_bindingComponent, _root
        , (Button) bindings[14]
        , (TextView) bindings[11]
        , (TextView) bindings[9]
        , (PermissionsCheckButton) bindings[13]
        , (BorderlessButton) bindings[15]
        , (PermissionsCheckButton) bindings[10]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value before the constructor returns. hasPendingBindings
        // then reports true until executeBindings clears the flags.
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
