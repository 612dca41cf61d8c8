package com.telvaza.app.features.landing;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.r0_2;

import app.ui.handlers.DispatchFunction;

import app.bluetooth.SavedAudioDevice;
import app.bluetooth.BluetoothConnectionManager;

import com.telvaza.app.features.calibration.HearingCalibrationActivity;
import com.telvaza.app.features.permissions.PermissionsActivity;
import com.telvaza.app.features.permissions.PermissionsLegacyActivity;
import com.telvaza.app.features.scan.ScanningActivity;
import com.telvaza.aspen.Aspen;
import com.freshnrebel.apps.personalsound.R;

import appcompat.ActionBarDelegate;
import app.profile.ActionBarBase;
import app.profile.ToolbarActionBar;
import appcompat.WindowActionBar;

import navigation.NavGraph;
import app.navigation.NavController;
import navigation.NavBackStackEntry;

import flow.Flows;

import java.util.HashSet;

import navigationui.ToolbarDestinationListener;
import navigationui.AppBarConfiguration;
import navigationui.NavigationClickListener;

import app.databinding.ActivityLandingBinding;

import common.AppCompatActivityBase;

import collections.NavBackStack;

import observers.ObserverWrapper;

import providers.CreationExtrasSupplier;
import app.calibration.OwnerStoreSupplier;
import app.calibration.UiEventCollector;

import q4.Assertions;

import landing.LandingViewModel;
import app.landing.LandingViewStateData;
import landing.NavigateUpFallback;

import ui.LifecycleCollector;

import binding.BindingMapperHolder;
import binding.BindingBase;

import util.Reflection;
import util.ViewBindings;

/**
 * Hosts the landing navigation graph in a toolbar-backed action bar and routes to calibration,
 * scanning or the permission screens.
 */
public final class LandingActivity extends AppCompatActivityBase {
    public final ViewModelLazy viewModel;
    public ActivityLandingBinding binding;
    public boolean initialized;

    public LandingActivity() {
        final OwnerStoreSupplier factoryProducer = new OwnerStoreSupplier(this, 2);

        // The view model is created lazily on first getValue(), so it is not built before this
        // activity has a store to hold it.
        this.viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(LandingViewModel.class),
                new OwnerStoreSupplier(this, 3),
                factoryProducer,
                new CreationExtrasSupplier(null, this, 1));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final BindingBase contentBinding = BindingMapperHolder.setContentView(this, R.layout.activity_landing);
        Assertions.checkExpression("setContentView(...)", contentBinding);
        this.binding = (ActivityLandingBinding) contentBinding;

        // Resolves the lazy view model first, so the same instance is then registered as a
        // lifecycle observer.
        getViewModel();
        lifecycleRegistry.addObserver(getViewModel());
        // Without profile-service support, the saved-device flow and connection state are never
        // observed, so the view gets no device updates from them.
        if (!Aspen.getManager().supportsProfileService()) {
            Log.e("TelvazaFragment", "Telvaza Personal Sound not supported, no such functionality from here.");
        } else {
            LifecycleCollector.collect(this, Flows.asFlow(getViewModel().savedDeviceFlow), new UiEventCollector(1, this));
            final e0_2 connectionState = getViewModel().connectionState;
            connectionState.e(this, new ObserverWrapper(3, new DispatchFunction(5, this)));
        }

        // A reconnect is tried only when a device was saved earlier.
        if (SavedAudioDevice.loadLatest(this) != null) {
            // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (S); below that, the
            // reconnect needs no check.
            boolean hasConnectPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                    || ViewBindings.hasPermissions(this, new String[] {Manifest.permission.BLUETOOTH_CONNECT});

            if (hasConnectPermission) {
                final BluetoothConnectionManager connectionManager = BluetoothConnectionManager.getInstance();

                connectionManager.reconnect();
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Assertions.checkParameter("item", item);

        // Up navigates within the landing graph, and super still runs so its result is what gets
        // returned.
        if (item.getItemId() == android.R.id.home) {
            final FragmentContainerView navHost = this.binding.navHost;
            Assertions.checkExpression("landingNavHostFragment", navHost);
            final NavController navController = ViewBindings.findNavController(navHost);
            navController.navigateUp();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // onResume runs on every return to the screen; the flag keeps this toolbar and action bar
        // setup to once per activity instance.
        if (!initialized) {
            final FragmentContainerView navHost = binding.navHost;
            Assertions.checkExpression("landingNavHostFragment", navHost);
            final NavController navController = ViewBindings.findNavController(navHost);
            final NavGraph graph = navController.getGraph();
            final HashSet<Integer> topLevelDestinationIds = new HashSet<Integer>();
            // Only this one destination counts as top level, so every other destination gets an Up
            // arrow in the toolbar.
            topLevelDestinationIds.add(r0_2.g(graph).id);
            final AppBarConfiguration conf = new AppBarConfiguration(topLevelDestinationIds, new NavigateUpFallback());
            final Toolbar toolbar = binding.toolbar;
            Assertions.checkExpression("toolbar", toolbar);
            final ToolbarDestinationListener destinationListener = new ToolbarDestinationListener(toolbar, conf);
            // The listener only hears later changes, hence the manual call below for the
            // destination already showing.
            navController.destinationListeners.add(destinationListener);
            // Apply the current destination right away if the back stack is not empty
            final NavBackStack backStack = navController.backStack;
            if (!backStack.isEmpty()) {
                final NavBackStackEntry entry = (NavBackStackEntry) backStack.last();
                destinationListener.onDestinationChanged(navController, entry.destination, entry.getArguments());
            }
            toolbar.setNavigationOnClickListener(new NavigationClickListener(navController, 0, conf));

            final Drawable navigationIcon = binding.toolbar.getNavigationIcon();
            if (navigationIcon != null) {
                final Drawable modifiedIcon = navigationIcon;
                // getColor on a selector returns its default color, so the icon tint does not
                // follow pressed or disabled states.
                final int color = getResources().getColor(R.color.button_borderless_textcolor_selector, null);

                // SRC_ATOP paints the color over the icon's opaque pixels only, keeping its shape
                // and transparency.
                modifiedIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
            }

            // This block installs the binding's toolbar as the support action bar, in the same
            // steps setSupportActionBar takes.
            final ActionBarDelegate delegate = (ActionBarDelegate) getDelegate();
            final Object timeSource = delegate.host;

            // Runs only when the delegate's host is an Activity; otherwise the action bar is left
            // as it is.
            if (timeSource instanceof Activity) {
                delegate.ensureSubDecor();
                final ActionBarBase supportActionBar = delegate.actionBar;
                // A window-decor action bar cannot coexist with a toolbar one, so the theme must
                // disable it.
                if (supportActionBar instanceof WindowActionBar) {
                    throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
                } else {
                    // Cleared so the menu inflater is recreated for the new action bar's context.
                    delegate.menuInflater = null;
                    if (supportActionBar != null) {
                        supportActionBar.onDestroy();
                    }

                    delegate.actionBar = null;
                    final Toolbar actionBarToolbar = binding.toolbar;
                    if (actionBarToolbar != null) {
                        final Object host = delegate.host;
                        final CharSequence title = host instanceof Activity ? ((Activity) host).getTitle() : delegate.title;
                        final ToolbarActionBar decor = new ToolbarActionBar(actionBarToolbar, title, delegate.windowCallback);
                        delegate.actionBar = (ActionBarBase) decor;
                        // Routes window menu callbacks to the toolbar action bar; with no toolbar
                        // they are cleared.
                        delegate.windowCallback.actionBarCallback = decor.menuCallback;
                        actionBarToolbar.setBackInvokedCallbackEnabled(true);
                    } else {
                        delegate.windowCallback.actionBarCallback = null;
                    }

                    // Rebuilds the options menu so items appear on the newly installed bar.
                    delegate.invalidateOptionsMenu();
                }
            }

            // Must follow the install above so it applies to the toolbar bar; the toolbar shows no
            // activity title.
            final ActionBarBase actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
            }

            initialized = true;
        }

        final LandingViewModel viewModel = getViewModel();
        final Context ctx = getApplicationContext();
        Assertions.checkExpression("getApplicationContext(...)", ctx);

        final SavedAudioDevice newDevice = SavedAudioDevice.loadLatest(ctx);

        // An unchanged device skips the state update; a null device always passes, so a removed
        // device clears the name.
        if (newDevice != null && newDevice.equals(viewModel.savedDevice)) {
            return;
        }

        viewModel.savedDevice = newDevice;
        final LandingViewStateData newState = LandingViewStateData.copy(
                viewModel.state, null, 0, false,
                newDevice != null ? newDevice.getName() : null, 7
            );
        viewModel.setState(newState);

        final SavedAudioDevice savedDevice = viewModel.savedDevice;
        final String name = savedDevice != null ? savedDevice.getName() : null;
        Log.d("LandingViewModel", "Saved headphone set in view to: " + name);
    }

    public final LandingViewModel getViewModel() {
        return (LandingViewModel) this.viewModel.getValue();
    }

    /**
     * Starts hearing calibration on top of this activity without finishing it.
     */
    public final void navigateToCalibration() {
        Log.d("LandingActivity", "Navigate to hearing calibration");

        final Intent extras = new Intent(this, HearingCalibrationActivity.class);
        startActivity(extras);
    }

    public final void navigateToScanningOrPermissions() {
        Intent intent;
        Log.d("LandingActivity", "Navigate to scanning / permissions");

        // Scanning opens directly only when permissions are granted and Bluetooth is on; otherwise
        // the permission screen gets the scanning class as its target extra.
        if (Assertions.hasRequiredPermissions(this) && BluetoothConnectionManager.getInstance().isBluetoothEnabled()) {
            intent = new Intent(this, ScanningActivity.class);
        } else {
            // Android 12 (S) and later use a separate permission screen from older versions.
            final Class<?> targetClass = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PermissionsActivity.class : PermissionsLegacyActivity.class;
            intent = new Intent(this, targetClass);
            intent.putExtra("arg_permission_target_activity", ScanningActivity.class);
        }

        startActivity(intent);
    }
}
