package com.telvaza.app.features.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import app.bluetooth.BluetoothConnectionManager;
import app.battery.BatteryStatusHandler;

import com.telvaza.app.HostDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** Issue 5: the two permission screens. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {

    @After
    public void tearDown() {
        BluetoothConnectionManager.instance = null;
        BatteryStatusHandler.instance = null;
    }

    @Test
    public void deniedNearbyDevicesShowsTheBlockedMessage() {
        HostDevice.setUp();
        PermissionsActivity activity = Robolectric.setupActivity(PermissionsActivity.class);
        assertEquals(View.GONE, activity.binding.permissionsBlockedMessage.getVisibility());

        activity.binding.permissionsNearbyDevBtn.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        assertEquals(View.VISIBLE, activity.binding.permissionsBlockedMessage.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.permissionsAppSettingsBtn.getVisibility());
        assertEquals(View.GONE, activity.binding.permissionsBtBtn.getVisibility());
    }

    @Test
    public void connectLaterGoesOnAtOnce() {
        HostDevice.setUp();
        PermissionsActivity activity = Robolectric.setupActivity(PermissionsActivity.class);
        activity.binding.connectLaterButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(sdk = 30)
    public void legacyScreenGoesOnWhenBluetoothLocationAndLocationServicesAreOn() {
        HostDevice.setUp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        PermissionsLegacyActivity activity = Robolectric.setupActivity(PermissionsLegacyActivity.class);
        activity.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        assertTrue(activity.isFinishing());
    }
}
