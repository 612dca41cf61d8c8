/*
 * Handles the result of a multi-permission request for PermissionsActivity, and either refreshes
 * the screen or shows the blocked state.
 */
package callbacks;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.telvaza.app.features.permissions.PermissionsActivity;

import java.util.Map;

/**
 * The answer to PermissionsActivity's nearby-devices request (kind 3): all granted refreshes the
 * buttons, anything denied shows the blocked message with its settings button.
 */
public final class PermissionClickListener implements ActivityResultCallback<Map<String, Boolean>> {
    public final int kind;
    public final PermissionsActivity activity;

    public PermissionClickListener(int kind, PermissionsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        // An empty result counts as denied, and so does a single FALSE entry. For example,
        // {A=true, B=false} gives false, while {A=true, B=true} gives true.
        boolean granted = !result.isEmpty() && !result.containsValue(Boolean.FALSE);
        Log.d("PermissionsActivity", "Nearby devices permission granted: " + granted);
        if (granted) {
            this.activity.refreshPermissions();
        } else {
            // Only the blocked state is shown here. The permission buttons are left as they were.
            this.activity.setBlockedVisibility(true);
        }
    }
}
