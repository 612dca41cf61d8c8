/*
 * Gives PermissionsClickListener access to the PermissionsActivity it should refresh once
 * nearby-device permissions are granted.
 */
package permissions;

import com.telvaza.app.features.permissions.PermissionsActivity;

public final class PermissionsActivityHolder {
  public final PermissionsActivity activity;

  public PermissionsActivityHolder(PermissionsActivity activity) {
    this.activity = activity;
  }
}
