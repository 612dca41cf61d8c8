/*
 * Robolectric tests for the two permission screens. PermissionsActivity asks for the
 * nearby-devices grant and offers to connect later. PermissionsLegacyActivity takes Bluetooth, the
 * location permission and location services in turn, then starts the target activity named in its
 * intent and finishes. Robolectric only records permission requests, so results are fed back by
 * calling onRequestPermissionsResult with the recorded request. HostDevice.setUp runs at the start
 * of every test.
 */
package com.telvaza.app.features.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;


import com.telvaza.app.HostDevice;
import com.telvaza.app.features.scan.ScanningActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

import ui.BallType;

/** Issue 5: the two permission screens. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {

    @Test
    public void deniedNearbyDevicesShowsTheBlockedMessage() {
        HostDevice.setUp();
        PermissionsActivity activity = Robolectric.setupActivity(PermissionsActivity.class);
        assertEquals(View.GONE, activity.binding.permissionsBlockedMessage.getVisibility());

        activity.binding.permissionsNearbyDevBtn.performClick();
        // The recorded request supplies the code and permissions that are passed back with the
        // results.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Every result is denied, which turns on the blocked state.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        assertEquals(View.VISIBLE, activity.binding.permissionsBlockedMessage.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.permissionsAppSettingsBtn.getVisibility());
        // In the blocked state the app settings button replaces the Bluetooth button.
        assertEquals(View.GONE, activity.binding.permissionsBtBtn.getVisibility());
        activity.binding.permissionsAppSettingsBtn.performClick();
        // The app settings button opens this app's details page in system settings.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void connectLaterGoesOnAtOnce() {
        HostDevice.setUp();
        PermissionsActivity activity = Robolectric.setupActivity(PermissionsActivity.class);
        activity.binding.connectLaterButton.performClick();
        // Idling runs the posted work that finishes the screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void legacyScreenTurnsOnBluetoothLocationAndLocationServicesThenGoesOn() {
        HostDevice.setUp();
        // With the adapter off, the Bluetooth step starts out not granted.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        ActivityController<PermissionsLegacyActivity> controller = Robolectric.buildActivity(PermissionsLegacyActivity.class,
                new Intent().putExtra("arg_permission_target_activity", ScanningActivity.class)).setup();
        PermissionsLegacyActivity activity = controller.get();

        activity.binding.permissionsBtBtn.performClick();
        // The screen asks the system to turn Bluetooth on, with a request for a result.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The adapter change reaches the screen only through this broadcast, and it is delivered
        // when the looper idles.
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BallType.GRANTED, activity.binding.permissionsBtBtn.state);

        activity.binding.permissionsLocationBtn.performClick();
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // Granting the permission is not enough; the pause and resume make the screen check it
        // again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        controller.pause().resume();
        assertEquals(BallType.GRANTED, activity.binding.permissionsLocationBtn.state);

        activity.binding.permissionsLocationServBtn.performClick();
        // The location services button opens the system location settings.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        LocationManager location = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Location on in a network-only mode, with GPS off.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(location).setLocationEnabled(true);
        // Regaining window focus is when the screen checks location services again after settings.
        activity.onWindowFocusChanged(true);
        // Advances the looper clock by 1.5 s so that delayed work posted to it runs, which
        // finishes the screen and starts the target.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        assertTrue(activity.isFinishing());
        assertEquals(ScanningActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void legacyDeniedLocationShowsTheBlockedMessageWhoseButtonOpensSettings() {
        HostDevice.setUp();
        PermissionsLegacyActivity activity = Robolectric.setupActivity(PermissionsLegacyActivity.class);
        activity.binding.permissionsLocationBtn.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Every result is denied, which shows the blocked message and its settings button.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        assertEquals(View.VISIBLE, activity.binding.permissionsBlockedMessage.getVisibility());
        activity.binding.permissionsAppSettingsBtn.performClick();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }
}
