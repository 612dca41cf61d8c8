/*
 * Shows the welcome layout, with a title from titleRes and a button that opens the next screen. On
 * a click it checks the permissions and the Bluetooth state. With both in place it goes straight
 * to scanning. Otherwise it opens the permission screen for this Android version and names
 * scanning, in an extra, as the screen to continue to. Subclasses change only the title.
 */
package com.telvaza.app.features.welcome;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.bluetooth.BluetoothConnectionManager;

import com.freshnrebel.apps.personalsound.R;
import com.telvaza.app.features.permissions.PermissionsActivity;
import com.telvaza.app.features.permissions.PermissionsLegacyActivity;
import com.telvaza.app.features.scan.ScanningActivity;

import app.util.Assertions;

/**
 * First-run screen, shown by StartActivity when no headphones were saved before. Its button goes on
 * to the device scan, through the permission screen when a permission or Bluetooth is missing.
 */
public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ((TextView) findViewById(R.id.welcome_title)).setText(titleRes());
        // The listener is set on each creation, so it is in place again after recreation.
        findViewById(R.id.welcome_button).setOnClickListener(v -> navigateToScanningOrPermissions());
    }

    /**
     * Overridable hook for the title, which subclasses replace with a different string resource.
     */
    protected int titleRes() {
        return R.string.welcome_title;
    }

    /** The same route as LandingActivity.navigateToScanningOrPermissions. */
    private void navigateToScanningOrPermissions() {
        Intent intent;
        // Both conditions must hold, so either a missing permission or Bluetooth being off sends
        // the user through the permission screen.
        if (Assertions.hasRequiredPermissions(this) && BluetoothConnectionManager.getInstance().isBluetoothEnabled()) {
            intent = new Intent(this, ScanningActivity.class);
        } else {
            // Android 12 (API 31, S) and later get PermissionsActivity, and older versions get
            // PermissionsLegacyActivity.
            Class<?> target = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PermissionsActivity.class : PermissionsLegacyActivity.class;
            intent = new Intent(this, target);
            // The Class object travels as a Serializable extra that names the activity to open
            // after permissions.
            intent.putExtra("arg_permission_target_activity", ScanningActivity.class);
        }
        startActivity(intent);
    }
}
