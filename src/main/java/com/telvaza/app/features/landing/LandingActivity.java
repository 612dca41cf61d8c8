/*
 * Hosts the landing screen and links it to the view model, the toolbar navigation and the saved
 * audio device. onCreate binds the layout, makes the lazily created view model a lifecycle
 * observer and, when the manager supports the profile service, collects UI events and shows the
 * status snackbar on each connection change. onCreate also asks the connection manager to
 * reconnect when a device is saved and the connect permission is held. onResume wires the toolbar
 * to the navigation graph once per instance, then copies the latest saved device into the view
 * model state whenever it differs. Two helpers start the calibration screen, or the scanning
 * screen, reached through a permissions screen when needed.
 */
package com.telvaza.app.features.landing;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.ui.handlers.DispatchFunction;

import app.bluetooth.SavedAudioDevice;
import app.bluetooth.BluetoothConnectionManager;

import com.telvaza.app.features.calibration.HearingCalibrationActivity;
import com.telvaza.app.features.permissions.PermissionsActivity;
import com.telvaza.app.features.permissions.PermissionsLegacyActivity;
import com.telvaza.app.features.scan.ScanningActivity;
import com.telvaza.aspen.Aspen;
import com.freshnrebel.apps.personalsound.R;

import java.util.HashSet;

import app.databinding.ActivityLandingBinding;

import app.calibration.UiEventCollector;
import app.ui.graphics.AppHelpers;

import app.util.Assertions;

import app.landing.LandingViewModel;
import app.landing.LandingViewStateData;
import app.landing.LandingEvent;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.JvmClassMappingKt;

public final class LandingActivity extends AppCompatActivity {
    /** The pending-event flag of the status snackbar's observer. */
    public static final int DEFAULT_FLAG = 0;
    /**
     * ViewModelLazy builds the view model on the first getValue from this activity's store,
     * factory and extras, then returns the same instance, so it outlives configuration changes
     * while the store lives.
     */
    private final ViewModelLazy viewModel;
    /**
     * Assigned in onCreate; onResume and onOptionsItemSelected read it, which relies on the
     * lifecycle running onCreate first.
     */
    public ActivityLandingBinding binding;
    /**
     * Guards the one-time toolbar setup in onResume; the flag is not saved, so a recreated
     * activity sets the toolbar up again.
     */
    public boolean initialized;

    public LandingActivity() {
        // The method references are only called when the view model is first requested, so the
        // constructor touches no lifecycle state.
        this.viewModel = new ViewModelLazy(
                JvmClassMappingKt.getKotlinClass(LandingViewModel.class),
                this::getViewModelStore,
                this::getDefaultViewModelProviderFactory,
                this::getDefaultViewModelCreationExtras);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_landing);
        Assertions.checkExpression("setContentView(...)", contentBinding);
        this.binding = (ActivityLandingBinding) contentBinding;

        // Forces the lazy view model to be created before it is registered as a lifecycle observer
        // on the next line.
        getViewModel();
        getLifecycle().addObserver(getViewModel());
        // If the service is unsupported, only an error is logged: no UI events are collected and
        // no connection observer is added, but the reconnect check below still runs.
        if (!Aspen.getManager().supportsProfileService()) {
            Log.e("TelvazaFragment", "Telvaza Personal Sound not supported, no such functionality from here.");
        } else {
            AppHelpers.collectInLifecycle(this, getViewModel().coroutineScope, new UiEventCollector(1, this));
            // The observer is tied to this activity, so LiveData delivers only while it is at
            // least started and removes the observer on destroy; the new state value itself is
            // ignored.
            final MutableLiveData connectionState = getViewModel().connectionState;
            final DispatchFunction statusSnackbar = new DispatchFunction(5, this);
            // Each connection change shows the status snackbar.
            connectionState.observe(this, state -> statusSnackbar.invoke(LandingEvent.SHOW_STATUS));
        }

        if (SavedAudioDevice.loadLatest(this) != null) {
            // Before Android 12 (API 31) there is no BLUETOOTH_CONNECT runtime permission, so the
            // check counts as passed.
            boolean hasConnectPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;

            if (hasConnectPermission) {
                final BluetoothConnectionManager connectionManager = BluetoothConnectionManager.getInstance();

                // Without the permission the reconnect is skipped silently and nothing is
                // requested here.
                connectionManager.reconnect();
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Assertions.checkParameter("item", item);

        // android.R.id.home is the toolbar's Up button; navigateUp moves back within the graph,
        // and the item is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            final FragmentContainerView navHost = this.binding.navHost;
            Assertions.checkExpression("landingNavHostFragment", navHost);
            final NavController navController = Navigation.findNavController(navHost);
            navController.navigateUp();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Later resumes skip this block and go straight to the saved-device sync.
        if (!initialized) {
            final FragmentContainerView navHost = binding.navHost;
            Assertions.checkExpression("landingNavHostFragment", navHost);
            final NavController navController = Navigation.findNavController(navHost);
            final NavGraph graph = navController.getGraph();
            final HashSet<Integer> topLevelDestinationIds = new HashSet<Integer>();
            // Only the graph's start destination is top level, so every other destination shows
            // the Up arrow.
            topLevelDestinationIds.add(NavGraph.findStartDestination(graph).getId());
            final AppBarConfiguration conf = new AppBarConfiguration.Builder(topLevelDestinationIds).build();
            final Toolbar toolbar = binding.toolbar;
            Assertions.checkExpression("toolbar", toolbar);
            // The toolbar becomes the support action bar; it follows the graph's destinations and
            // its Up arrow navigates up within the graph.
            setSupportActionBar(toolbar);
            NavigationUI.setupWithNavController(toolbar, navController, conf);

            // If no navigation icon is set at this moment, no tint is applied.
            final Drawable navigationIcon = binding.toolbar.getNavigationIcon();
            if (navigationIcon != null) {
                final Drawable modifiedIcon = navigationIcon;
                // Resources.getColor on a selector resource returns the list's default color, so
                // the icon gets one fixed tint, not a state-dependent one.
                final int color = getResources().getColor(R.color.button_borderless_textcolor_selector, null);

                // SRC_ATOP keeps the icon's own alpha shape and replaces its color with the tint.
                modifiedIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
            }

            // The toolbar shows no activity title.
            final ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
            }

            initialized = true;
        }

        // Runs on every resume, so a device saved while another activity was in front appears when
        // returning here.
        final LandingViewModel viewModel = getViewModel();
        final Context ctx = getApplicationContext();
        Assertions.checkExpression("getApplicationContext(...)", ctx);

        final SavedAudioDevice newDevice = SavedAudioDevice.loadLatest(ctx);

        // Returns early only when a device is saved and equals the current one; with no saved
        // device, the state is rewritten on every resume with a null name.
        if (newDevice != null && newDevice.equals(viewModel.deviceManager)) {
            return;
        }

        viewModel.deviceManager = newDevice;
        // The next state is built from the current one, carrying the saved device's name, or null
        // when none is saved.
        final LandingViewStateData newState = LandingViewStateData.copy(
                viewModel.state, null, 0, false,
                newDevice != null ? newDevice.getName() : null, 7
            );
        viewModel.setState(newState);

        // Reads back the value just assigned, so the log shows the new name or "null".
        final SavedAudioDevice savedDevice = viewModel.deviceManager;
        final String name = savedDevice != null ? savedDevice.getName() : null;
        Log.d("LandingViewModel", "Saved headphone set in view to: " + name);
    }

    public final LandingViewModel getViewModel() {
        return (LandingViewModel) this.viewModel.getValue();
    }

    public final void navigateToCalibration() {
        Log.d("LandingActivity", "Navigate to hearing calibration");

        final Intent extras = new Intent(this, HearingCalibrationActivity.class);
        startActivity(extras);
    }

    public final void navigateToScanningOrPermissions() {
        Intent intent;
        Log.d("LandingActivity", "Navigate to scanning / permissions");

        // Scanning opens directly only when permissions are held and Bluetooth is on; otherwise a
        // permissions screen opens first.
        if (Assertions.hasPermissions(this) && BluetoothConnectionManager.getInstance().isBluetoothEnabled()) {
            intent = new Intent(this, ScanningActivity.class);
        } else {
            // API 31 and above use PermissionsActivity, older versions the legacy one; both get
            // ScanningActivity as a Serializable extra naming where to continue.
            final Class<?> targetClass = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PermissionsActivity.class : PermissionsLegacyActivity.class;
            intent = new Intent(this, targetClass);
            intent.putExtra("arg_permission_target_activity", ScanningActivity.class);
        }

        startActivity(intent);
    }
}
