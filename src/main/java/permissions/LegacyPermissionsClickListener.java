/*
 * Handles clicks on the legacy permissions screen, where the constructor's integer picks which
 * button the instance serves. Action 0 enables Bluetooth or re-checks grants, 1 checks or requests
 * location permission, 2 opens location settings, 3 opens this app's system details page, and any
 * other value hands off to AppHelpers.navigateAfterDelay. Results of the Bluetooth request come
 * back to the activity under request code 101. Permission-request results go to the launcher held
 * by the activity.
 */
package permissions;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import app.bluetooth.BluetoothConnectionManager;
import app.databinding.AbstractPermissionsBinding;
import app.ui.graphics.AppHelpers;

import com.telvaza.app.customviews.PermissionsCheckButton;
import com.telvaza.app.features.permissions.PermissionsLegacyActivity;

import app.util.Assertions;

public final class LegacyPermissionsClickListener implements View.OnClickListener {
  public final int action;
  public final PermissionsLegacyActivity activity;

  public LegacyPermissionsClickListener(
      PermissionsLegacyActivity activity, int i) {
    this.action = i;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    int size;
    int i = this.action;
    PermissionsLegacyActivity _this = this.activity;

    // One listener class serves several buttons; each button gets its own instance built with a
    // different action value.
    switch (i) {
      case 0:
        size = PermissionsLegacyActivity.DEFAULT_STATE;
        Assertions.checkNotNullParameter("this$0", _this);
        BluetoothConnectionManager bluetoothConnectionManager =
            BluetoothConnectionManager.getInstance();
        // When the adapter is off, the user is asked to turn it on instead of checking grants, and
        // the check happens only on a later click.
        if (!bluetoothConnectionManager.isBluetoothEnabled()) {
          _this.startActivityForResult(
              new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"),
              101,
              null);
        } else {
          AbstractPermissionsBinding abstractPermissionsBinding = _this.binding;
          // A null binding means the click arrived before the activity set it; lateinitError is
          // expected to throw, and throw null raises a NullPointerException if it returns.
          if (abstractPermissionsBinding == null) {
            Assertions.lateinitError("binding");
            throw null;
          } else {
            PermissionsCheckButton permissionsCheckButton =
                abstractPermissionsBinding.permissionsBtBtn;
            Assertions.checkNotNullExpression(
                "permissionsBtBtn", permissionsCheckButton);
            _this.checkAllGranted(permissionsCheckButton);
          }
        }

        break;
      case 1:
        size = PermissionsLegacyActivity.DEFAULT_STATE;
        Assertions.checkNotNullParameter("this$0", _this);
        ActivityResultLauncher<String[]> launcher = _this.activityPermissionResultLauncher;
        // The launcher must have been assigned before clicks arrive, or the else branch fails the
        // same way as a missing binding.
        if (launcher != null) {
          LocationPermissionHandler locationPermissionHandler =
              _this.permissionChecker;
          Assertions.checkNotNullParameter(
              "listener", locationPermissionHandler);
          String[] strings = {
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
          };
          // Either location permission being held counts as granted.
          boolean granted = false;
          int permissionCount = 0;
          // checkSelfPermission returns 0 (PERMISSION_GRANTED) for a held permission. Example:
          // fine denied and coarse granted leaves granted false at index 0, then sets it true at
          // index 1 and breaks, so the handler is called and no request is shown.
          while (true) {
            if (permissionCount >= 2) {
              break;
            } else {
              String[] permissions = strings;
              String permission = permissions[permissionCount];
              if (_this.getApplicationContext()
                      .checkSelfPermission(permission)
                  == 0) {
                granted = true;
              } else {
                // Reset for each permission so the result reflects only the one just checked, not
                // an earlier one.
                granted = false;
              }

              if (granted) {
                granted = true;
                break;
              }
              permissionCount += 1;
            }
          }
          if (granted) {
            locationPermissionHandler.onLocationPermissionAccepted();
          } else {
            Log.d("PermissionsUtil", "Requesting location permission.");
            // Both permissions are requested together, so the user can grant either precise or
            // approximate location.
            launcher.launch(
                new String[] {
                  "android.permission.ACCESS_FINE_LOCATION",
                  "android.permission.ACCESS_COARSE_LOCATION"
                });
          }
        } else {
          Assertions.lateinitError("activityPermissionResultLauncher");
          throw null;
        }

        break;
      case 2:
        size = PermissionsLegacyActivity.DEFAULT_STATE;
        Assertions.checkNotNullParameter("this$0", _this);
        // Opens the system location-services screen, since the app permission alone does not turn
        // device location on.
        _this.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        break;
      case 3:
        size = PermissionsLegacyActivity.DEFAULT_STATE;
        Assertions.checkNotNullParameter("this$0", _this);
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package: URI points the details screen at this app, where the user can change
        // permissions denied earlier.
        intent.setData(Uri.fromParts("package", _this.getPackageName(), null));
        _this.startActivity(intent);
        break;
      default:
        size = PermissionsLegacyActivity.DEFAULT_STATE;
        Assertions.checkNotNullParameter("this$0", _this);
        // Called with 0L and true for every action value above 3.
        AppHelpers.navigateAfterDelay(_this, 0L, true);
        break;
    }
  }
}
