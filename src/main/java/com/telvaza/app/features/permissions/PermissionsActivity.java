/*
 * Runs a permissions screen built around a nearby-devices button and a Bluetooth button. onCreate
 * binds the layout, puts those two buttons into permissionsList, attaches click listeners to four
 * buttons, observes the BluetoothLifecycleObserver view model and registers a launcher for a
 * multiple-permissions request. refreshPermissions, updateBtButton and onActivityResult pass
 * buttons to checkAllPermissionsGranted, which styles a button as granted and, once every listed
 * button is in the GRANTED state, starts delayed navigation a single time. onResume repeats the
 * refresh whenever permissions are held.
 */
package com.telvaza.app.features.permissions;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import app.profile.BaseActivity;

import app.bluetooth.BluetoothConnectionManager;

import app.calibration.AnimationDispatcher;
import app.calibration.OwnerStoreSupplier;

import callbacks.PermissionClickListener;

import ui.BallType;

import app.util.Assertions;

import com.telvaza.app.customviews.PermissionsCheckButton;
import com.freshnrebel.apps.personalsound.R;

import app.databinding.PermissionsBinding;

import app.ui.handlers.DispatchFunction;

import app.ui.graphics.AppHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.util.ObserverWrapper;

import permissions.BluetoothLifecycleObserver;
import permissions.PermissionsActivityHolder;
import permissions.PermissionsClickListener;

import kotlin.jvm.internal.Reflection;

public final class PermissionsActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;
    /**
     * Set true the first time every listed button is granted, so navigateAfterDelay is started at
     * most once per activity instance.
     */
    public boolean permissionsApprovedNotified;
    public PermissionsBinding binding;
    /**
     * Typed for String[] so one launch can ask for several permissions together; its results go to
     * the PermissionClickListener given at registration.
     */
    public ActivityResultLauncher<String[]> activityPermissionResultLauncher;
    public final ViewModelLazy viewModel;
    public final PermissionsActivityHolder permissionHelper;
    /**
     * Holds the nearby-devices and Bluetooth buttons after onCreate; only these two are checked
     * for GRANTED, so the app-settings and connect-later buttons never hold back navigation.
     */
    public final ArrayList<PermissionsCheckButton> permissionsList;

    public PermissionsActivity() {
        OwnerStoreSupplier ownerStoreSupplier = new OwnerStoreSupplier(this, 4);
        // ViewModelLazy creates the view model on first getValue, using the two OwnerStoreSupplier
        // instances as store and factory producers and the AnimationDispatcher as extras producer.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BluetoothLifecycleObserver.class), ownerStoreSupplier, new OwnerStoreSupplier(this, 5), new AnimationDispatcher(null, this, 2));
        this.permissionHelper = new PermissionsActivityHolder(this);
        this.permissionsList = new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_permissions);
        Assertions.checkExpression("setContentView(...)", contentBinding);
        this.binding = (PermissionsBinding) contentBinding;
        // Forces the lazy view model to be created now, before it is added below as a lifecycle
        // observer.
        this.viewModel.getValue().getClass();
        ArrayList<PermissionsCheckButton> arrayList = this.permissionsList;
        PermissionsBinding permissionsBinding = this.binding;
        if (permissionsBinding == null) {
            Assertions.throwUninitialized("binding");
            throw null;
        }
        PermissionsCheckButton permissionsCheckButton = permissionsBinding.permissionsNearbyDevBtn;
        Assertions.checkExpression("permissionsNearbyDevBtn", permissionsCheckButton);
        PermissionsBinding permissionsBinding2 = this.binding;
        if (permissionsBinding2 == null) {
            Assertions.throwUninitialized("binding");
            throw null;
        }
        PermissionsCheckButton permissionsCheckButton2 = permissionsBinding2.permissionsBtBtn;
        Assertions.checkExpression("permissionsBtBtn", permissionsCheckButton2);
        Collections.addAll(arrayList, new PermissionsCheckButton[]{permissionsCheckButton, permissionsCheckButton2});
        getLifecycle().addObserver((BluetoothLifecycleObserver) this.viewModel.getValue());
        PermissionsBinding permissionsBinding3 = this.binding;
        if (permissionsBinding3 == null) {
            Assertions.throwUninitialized("binding");
            throw null;
        }
        // Each of the four buttons gets its own PermissionsClickListener, told apart by a selector
        // value from 0 to 3.
        permissionsBinding3.permissionsBtBtn.setOnClickListener(new PermissionsClickListener(this, 0));
        PermissionsBinding permissionsBinding4 = this.binding;
        if (permissionsBinding4 == null) {
            Assertions.throwUninitialized("binding");
            throw null;
        }
        permissionsBinding4.permissionsNearbyDevBtn.setOnClickListener(new PermissionsClickListener(this, 1));
        PermissionsBinding permissionsBinding5 = this.binding;
        if (permissionsBinding5 == null) {
            Assertions.throwUninitialized("binding");
            throw null;
        }
        permissionsBinding5.permissionsAppSettingsBtn.setOnClickListener(new PermissionsClickListener(this, 2));
        PermissionsBinding permissionsBinding6 = this.binding;
        if (permissionsBinding6 == null) {
            Assertions.throwUninitialized("binding");
            throw null;
        }
        permissionsBinding6.connectLaterButton.setOnClickListener(new PermissionsClickListener(this, 3));
        ((BluetoothLifecycleObserver) this.viewModel.getValue()).registry.observe(this, new ObserverWrapper(7, new DispatchFunction(6, this)));
        // RequestMultiplePermissions reports back a map from each permission name to whether it
        // was granted.
        ActivityResultContracts.RequestMultiplePermissions permissionsRequestContract = new ActivityResultContracts.RequestMultiplePermissions();
        // activityPermissionResultLauncher stays null until this point in onCreate.
        this.activityPermissionResultLauncher = registerForActivityResult(permissionsRequestContract, new PermissionClickListener(3, this));
        // The Bluetooth button is set for the adapter's current state before the permission branch
        // below runs.
        updateBtButton(BluetoothConnectionManager.getInstance().isBluetoothEnabled());
        // With permissions held, refreshPermissions marks the nearby-devices button granted and
        // onCreate ends; otherwise that button only gets the default style.
        if (Assertions.hasPermissions(this)) {
            refreshPermissions();
            return;
        }
        PermissionsBinding permissionsBinding7 = this.binding;
        if (permissionsBinding7 == null) {
            Assertions.throwUninitialized("binding");
            throw null;
        }
        permissionsBinding7.permissionsNearbyDevBtn.applyDefaultStyle();
    }

    /**
     * Styles the given button with applyGrantedStyle, then scans permissionsList and stops at the
     * first entry whose state is not GRANTED.
     */
    public final void checkAllPermissionsGranted(PermissionsCheckButton permissionsCheckButton) {
        permissionsCheckButton.applyGrantedStyle();
        ArrayList<PermissionsCheckButton> arrayList = this.permissionsList;
        Assertions.checkParameter("permissionsList", arrayList);
        Iterator<PermissionsCheckButton> it = arrayList.iterator();
        boolean allGranted = true;
        while (it.hasNext()) {
            if (it.next().state != BallType.GRANTED) {
                allGranted = false;
                break;
            }
        }
        // Example: Bluetooth granted while nearby devices is still in default state leaves
        // allGranted false and returns; with both granted and the flag unset, it logs, sets the
        // flag and starts navigation with delay 1500, and later calls, as from onResume, return
        // here.
        if (!allGranted || this.permissionsApprovedNotified) {
            return;
        }
        Log.d("PermissionsActivity", "All permissions approved!");
        this.permissionsApprovedNotified = true;
        AppHelpers.navigateAfterDelay(this, 1500L, false);
    }

    /**
     * In this class it is called only once hasPermissions is true: it hides the blocked message,
     * marks the nearby-devices button granted, then re-evaluates the Bluetooth button against the
     * adapter state.
     */
    public final void refreshPermissions() {
        setBlockedVisibility(false);
        PermissionsBinding permissionsBinding = this.binding;
        if (permissionsBinding == null) {
            Assertions.throwUninitialized("binding");
            throw null;
        }
        PermissionsCheckButton permissionsCheckButton = permissionsBinding.permissionsNearbyDevBtn;
        Assertions.checkExpression("permissionsNearbyDevBtn", permissionsCheckButton);
        checkAllPermissionsGranted(permissionsCheckButton);
        updateBtButton(BluetoothConnectionManager.getInstance().isBluetoothEnabled());
    }

    /**
     * true shows the blocked message and app-settings button and hides the Bluetooth button and
     * Bluetooth section; false does the reverse. The values 0 and 8 are View.VISIBLE and
     * View.GONE.
     */
    public final void setBlockedVisibility(boolean z2) {
        PermissionsBinding permissionsBinding = this.binding;
        if (permissionsBinding == null) {
            Assertions.throwUninitialized("binding");
            throw null;
        }
        View view = permissionsBinding.permissionsBlockedMessage;
        Assertions.checkExpression("permissionsBlockedMessage", view);
        view.setVisibility(z2 ? 0 : 8);
        PermissionsBinding permissionsBinding2 = this.binding;
        if (permissionsBinding2 == null) {
            Assertions.throwUninitialized("binding");
            throw null;
        }
        View view2 = permissionsBinding2.permissionsAppSettingsBtn;
        Assertions.checkExpression("permissionsAppSettingsBtn", view2);
        view2.setVisibility(z2 ? 0 : 8);
        PermissionsBinding permissionsBinding3 = this.binding;
        if (permissionsBinding3 == null) {
            Assertions.throwUninitialized("binding");
            throw null;
        }
        View view3 = permissionsBinding3.permissionsBtBtn;
        Assertions.checkExpression("permissionsBtBtn", view3);
        // z2 ^ true is the negation of z2, so these two views are visible exactly when the first
        // two are gone.
        view3.setVisibility(z2 ^ true ? 0 : 8);
        PermissionsBinding permissionsBinding4 = this.binding;
        if (permissionsBinding4 == null) {
            Assertions.throwUninitialized("binding");
            throw null;
        }
        View view4 = permissionsBinding4.permissionsBluetooth;
        Assertions.checkExpression("permissionsBluetooth", view4);
        view4.setVisibility(z2 ^ true ? 0 : 8);
    }

    /**
     * Bluetooth on enables the button and passes it to the all-granted check; Bluetooth off with
     * permissions held enables it in default style; Bluetooth off without permissions gives it
     * default style and disables it.
     */
    public final void updateBtButton(boolean z2) {
        if (z2) {
            PermissionsBinding permissionsBinding = this.binding;
            if (permissionsBinding == null) {
                Assertions.throwUninitialized("binding");
                throw null;
            }
            permissionsBinding.permissionsBtBtn.setEnabled(true);
            PermissionsBinding permissionsBinding2 = this.binding;
            if (permissionsBinding2 == null) {
                Assertions.throwUninitialized("binding");
                throw null;
            }
            PermissionsCheckButton permissionsCheckButton = permissionsBinding2.permissionsBtBtn;
            Assertions.checkExpression("permissionsBtBtn", permissionsCheckButton);
            checkAllPermissionsGranted(permissionsCheckButton);
            return;
        }
        if (Assertions.hasPermissions(this)) {
            PermissionsBinding permissionsBinding3 = this.binding;
            if (permissionsBinding3 == null) {
                Assertions.throwUninitialized("binding");
                throw null;
            }
            permissionsBinding3.permissionsBtBtn.setEnabled(true);
            PermissionsBinding permissionsBinding4 = this.binding;
            if (permissionsBinding4 != null) {
                permissionsBinding4.permissionsBtBtn.applyDefaultStyle();
                return;
            } else {
                Assertions.throwUninitialized("binding");
                throw null;
            }
        }
        PermissionsBinding permissionsBinding5 = this.binding;
        if (permissionsBinding5 == null) {
            Assertions.throwUninitialized("binding");
            throw null;
        }
        // The style is reset before disabling, so a button that was styled granted earlier loses
        // that look.
        permissionsBinding5.permissionsBtBtn.applyDefaultStyle();
        PermissionsBinding permissionsBinding6 = this.binding;
        if (permissionsBinding6 != null) {
            permissionsBinding6.permissionsBtBtn.setEnabled(false);
        } else {
            Assertions.throwUninitialized("binding");
            throw null;
        }
    }

    /**
     * The answer to the enable-Bluetooth request (102) of the Bluetooth button.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, a cancel included, goes through the Bluetooth-off
        // branch of updateBtButton.
        if (requestCode == 102) {
            updateBtButton(resultCode == RESULT_OK);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Without permissions nothing changes here, so the state set up in onCreate or by the
        // click listeners stays as it is.
        if (Assertions.hasPermissions(this)) {
            refreshPermissions();
        }
    }
}
