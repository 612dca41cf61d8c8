package com.telvaza.app.features.permissions

import androidx.core.location.LocationManagerCompat
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.profile.BaseActivity
import app.databinding.AbstractPermissionsBinding
import app.bluetooth.BluetoothConnectionManager
import ui.BallType
import com.telvaza.app.customviews.PermissionsCheckButton
import com.freshnrebel.apps.personalsound.R
import app.ui.graphics.AppHelpers
import permissions.BluetoothLifecycleObserver
import permissions.LegacyPermissionsClickListener
import permissions.LocationPermissionHandler

/**
 * Activity to request Bluetooth and location permissions for older devices,
 * and to have location services turned on.
 */
class PermissionsLegacyActivity : BaseActivity() {

  companion object {
    const val DEFAULT_STATE = 0
  }

  private val viewModel: BluetoothLifecycleObserver by viewModels()

  lateinit var activityPermissionResultLauncher: ActivityResultLauncher<Array<String>>
  @JvmField val permissionChecker = LocationPermissionHandler(this)

  lateinit var binding: AbstractPermissionsBinding

  // Track permission states for completion checks
  private val permissionButtons = ArrayList<PermissionsCheckButton>()
  /**
   * Guards navigation. checkAllGranted runs from onCreate, onResume, every focus change and each
   * Bluetooth state update, but navigateAfterDelay must start only once. It is never reset, so a
   * later revert does not undo navigation.
   */
  private var permissionsApproved = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // binding is set first because the viewModel block, onResume and onWindowFocusChanged all use
    // it.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_permissions_legacy)

    viewModel.run {
      permissionButtons.addAll(
        arrayOf(
          binding.permissionsBtBtn,
          binding.permissionsLocationBtn,
          binding.permissionsLocationServBtn
        )
      )
      // The view model also follows this activity's lifecycle.
      lifecycle.addObserver(this)

      // Add click listeners for the permission buttons
      binding.permissionsBtBtn.setOnClickListener(
        LegacyPermissionsClickListener(this@PermissionsLegacyActivity, 0)
      )
      binding.permissionsLocationBtn.setOnClickListener(
        LegacyPermissionsClickListener(this@PermissionsLegacyActivity, 1)
      )
      binding.permissionsLocationServBtn.setOnClickListener(
        LegacyPermissionsClickListener(this@PermissionsLegacyActivity, 2)
      )
      // Add click listener for app settings button
      binding.permissionsAppSettingsBtn.setOnClickListener(
        LegacyPermissionsClickListener(this@PermissionsLegacyActivity, 3)
      )
      // Add click listener for connect later button
      binding.connectLaterButton.setOnClickListener(
        LegacyPermissionsClickListener(this@PermissionsLegacyActivity, 4)
      )

      // Observe state changes to update the Bluetooth button
      registry.observe(this@PermissionsLegacyActivity) { on ->
        val value = if (on) 2 else 1
        // Only states 1 and 2 change the Bluetooth button. Any other value leaves it as it is.
        when (value) {
          1 -> setupPermissionButtons(isBluetoothEnabled = false)
          2 -> setupPermissionButtons(isBluetoothEnabled = true)
          else -> Unit
        }
      }
    }

    // Set up permission launcher
    val contract = ActivityResultContracts.RequestMultiplePermissions()
    // A grant is picked up in the onResume that follows the result; a refusal shows the blocked message.
    activityPermissionResultLauncher = registerForActivityResult(contract) { permissions ->
      if (permissions.isNotEmpty() && permissions.values.none { it }) showBlockedState(true)
    }

    // Initially check Bluetooth state and show appropriate button state
    val bluetoothEnabled = BluetoothConnectionManager.getInstance().isBluetoothEnabled()
    setupPermissionButtons(bluetoothEnabled)

    // Check initial location permission state
    val hasLocationPermission = arrayOf(
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION
    ).any {
      applicationContext.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
    }
    if (hasLocationPermission) {
      checkLocationPermission()
    } else {
      // Not granted yet: the button works as a "Turn On" button
      binding.permissionsLocationBtn.applyDefaultStyle()
    }
  }

  // Check permission status when returning to the activity
  override fun onResume() {
    super.onResume()

    val hasLocationPermission = arrayOf(
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION
    ).any {
      applicationContext.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
    }

    if (hasLocationPermission) {
      checkLocationPermission()
    }
  }

  /**
   * This runs on focus gain and on focus loss alike. Location services count as on in any mode, with
   * or without GPS. A granted style reverts to default once they are off.
   */
  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    // Check whether location services are on
    val locationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val isLocationServicesEnabled = LocationManagerCompat.isLocationEnabled(locationManager)

    if (isLocationServicesEnabled) {
      Log.d("PermissionsActivityLegacy", "Location services On")
      checkAllGranted(binding.permissionsLocationServBtn)
    } else {
      Log.d("PermissionsActivityLegacy", "Location services Off")
      binding.permissionsLocationServBtn.applyDefaultStyle()
    }
  }

  /**
   * The given button is styled granted before the check. Navigation therefore needs all three
   * buttons to reach GRANTED, each through its own path.
   */
  fun checkAllGranted(completingAnimation: PermissionsCheckButton) {
    // Mark the given button as granted
    completingAnimation.applyGrantedStyle()

    // Check if all permissions are now granted using state tracking
    val allPermissionsGranted = permissionButtons.all { it.state == BallType.GRANTED }
    // Navigate if all granted and we haven't already started navigation
    if (allPermissionsGranted && !permissionsApproved) {
      Log.d("PermissionsActivityLegacy", "All permissions approved!")
      permissionsApproved = true

      // Start navigation with delay
      AppHelpers.navigateAfterDelay(this, 1500L, false)
    }
  }

  fun checkLocationPermission() {
    // Location permission is granted
    showBlockedState(false)

    // Check if all permissions are granted
    checkAllGranted(binding.permissionsLocationBtn)
  }

  /**
   * Blocked shows the settings button and message and hides the disclaimer and location-services
   * row. Unblocked does the reverse.
   */
  private fun showBlockedState(isBlocked: Boolean) {
    binding.permissionsAppSettingsBtn.visibility = if (isBlocked) View.VISIBLE else View.GONE
    binding.permissionsBlockedMessage.visibility = if (isBlocked) View.VISIBLE else View.GONE
    binding.permissionsDiscl.visibility = if (isBlocked) View.GONE else View.VISIBLE
    binding.permissionsLocationServBtn.visibility = if (isBlocked) View.GONE else View.VISIBLE
    binding.permissionsLocationServ.visibility = if (isBlocked) View.GONE else View.VISIBLE
  }

  /** Bluetooth turned on or off. */
  fun onPermissionResult(isBluetoothEnabled: Boolean) = setupPermissionButtons(isBluetoothEnabled)

  /**
   * Sets up the BT button with the correct initial state based on Bluetooth enabled status.
   */
  private fun setupPermissionButtons(isBluetoothEnabled: Boolean) {
    // Set initial texts for Bluetooth button
    val initialText = resources.getString(R.string.turn_on)
    // Labels are set again on every state update, before the style is chosen.
    binding.permissionsBtBtn.setDefaultLabel(initialText)
    val grantedText = resources.getString(R.string.toggle_on)
    binding.permissionsBtBtn.setGrantedLabel(grantedText)

    if (isBluetoothEnabled) {
      // Bluetooth is on
      checkAllGranted(binding.permissionsBtBtn)
    } else {
      // Show "Turn On" state - default button styling
      binding.permissionsBtBtn.applyDefaultStyle()
    }
  }
}
