/*
 * Handles clicks on the newer permissions screen, with the constructor's integer selecting the
 * button. Action 0 asks to enable Bluetooth (request code 102) or re-checks grants, 1 checks or
 * requests Bluetooth scan and connect permissions, 2 opens this app's details page, and any other
 * value navigates on through AppHelpers. Compared with the legacy listener there is no
 * location-settings action, so 2 and 3 map to different screens here.
 */
package permissions;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import app.bluetooth.BluetoothConnectionManager;
import app.databinding.PermissionsBinding;
import app.ui.graphics.AppHelpers;

import com.telvaza.app.customviews.PermissionsCheckButton;
import com.telvaza.app.features.permissions.PermissionsActivity;

import app.util.Assertions;

public final class PermissionsClickListener implements View.OnClickListener {
  public final int action;
  public final PermissionsActivity activity;

  public PermissionsClickListener(PermissionsActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    int initialValue;
    int i = this.action;
    PermissionsActivity _this = this.activity;
    switch (i) {
      case 0:
        initialValue = PermissionsActivity.INITIAL_VALUE;
        Assertions.checkNotNullParameter("this$0", _this);
        BluetoothConnectionManager bluetoothConnectionManager =
            BluetoothConnectionManager.getInstance();
        // When the adapter is off, the enable request replaces the permission check; the check
        // runs on a later click.
        if (!bluetoothConnectionManager.isBluetoothEnabled()) {
          _this.startActivityForResult(
              new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"),
              102,
              null);
        } else {
          PermissionsBinding permissionsBinding = _this.binding;
          // A null binding means the click came before the activity set it, so the call fails
          // fast.
          if (permissionsBinding == null) {
            Assertions.lateinitError("binding");
            throw null;
          } else {
            PermissionsCheckButton permissionsCheckButton =
                permissionsBinding.permissionsBtBtn;
            Assertions.checkNotNullExpression(
                "permissionsBtBtn", permissionsCheckButton);
            _this.checkAllPermissionsGranted(permissionsCheckButton);
          }
        }
        break;
      case 1:
        initialValue = PermissionsActivity.INITIAL_VALUE;
        Assertions.checkNotNullParameter("this$0", _this);
        ActivityResultLauncher<String[]> launcher = _this.activityPermissionResultLauncher;
        // The permission launcher must be registered before any click; otherwise the call fails
        // like a missing binding.
        if (launcher != null) {
          PermissionsActivityHolder permissionsActivityHolder =
              _this.permissionHelper;
          Assertions.checkNotNullParameter(
              "listener", permissionsActivityHolder);
          // When the permissions are already held, the grant path runs right away, so the user
          // sees no dialog and the screen refreshes.
          if (Assertions.hasBluetoothPermissions(_this)) {
            Log.d(
                "PermissionsUtil",
                "Checked bluetooth connect/scan permission: Already granted.");
            Log.d("PermissionsActivity", "onNearbyDevicesPermissionAccepted");
            PermissionsActivity permissionsActivity =
                permissionsActivityHolder.activity;
            permissionsActivity.refreshPermissions();
          } else {
            Log.d("PermissionsUtil", "Requesting bluetooth connect/scan permission.");
            // Scan and connect are requested together because discovering and connecting to
            // devices needs both.
            launcher.launch(
                new String[] {
                  "android.permission.BLUETOOTH_SCAN",
                  "android.permission.BLUETOOTH_CONNECT"
                });
          }
        } else {
          Assertions.lateinitError("activityPermissionResultLauncher");
          throw null;
        }
        break;
      case 2:
        initialValue = PermissionsActivity.INITIAL_VALUE;
        Assertions.checkNotNullParameter("this$0", _this);
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package: URI targets this app's own settings page, where permissions that can no
        // longer be requested can be changed.
        intent.setData(Uri.fromParts("package", _this.getPackageName(), null));
        _this.startActivity(intent);
        break;
      default:
        initialValue = PermissionsActivity.INITIAL_VALUE;
        Assertions.checkNotNullParameter("this$0", _this);
        // Any action value of 3 or more ends up here, with 0L and true.
        AppHelpers.navigateAfterDelay(_this, 0L, true);
        break;
    }
  }
}
