/*
 * Reacts to location permission being granted on the legacy screen: it has the activity re-run its
 * location check, then hides the denied message. The click listener calls it directly when a
 * permission is already held.
 */
package permissions;

import android.util.Log;
import android.view.View;

import com.telvaza.app.features.permissions.PermissionsLegacyActivity;

import app.databinding.AbstractPermissionsBinding;

import app.util.Assertions;

public final class LocationPermissionHandler {
  public final PermissionsLegacyActivity activity;

  public LocationPermissionHandler(PermissionsLegacyActivity activity) {
    this.activity = activity;
  }

  public final void onLocationPermissionAccepted() {
    Log.d("PermissionsActivityLegacy", "onLocationPermissionAccepted");
    int defaultState = PermissionsLegacyActivity.DEFAULT_STATE;
    PermissionsLegacyActivity activity = this.activity;
    activity.checkLocationPermission();
    AbstractPermissionsBinding abstractPermissionsBinding = activity.binding;
    // Null means the binding was read before the activity assigned it, so the call fails instead
    // of hiding a missing view.
    if (abstractPermissionsBinding == null) {
      Assertions.lateinitError("binding");
      throw null;
    }
    View deniedMessage = abstractPermissionsBinding.permissionsDeniedMessage;
    Assertions.checkNotNullExpression(
        "permissionsDeniedMessage", deniedMessage);
    // GONE removes the message from the layout as well as hiding it, so the views below move up.
    deniedMessage.setVisibility(View.GONE);
  }
}
