/*
 * Runs the device-scan screen. onCreate binds the layout, attaches the ScanViewModel as a
 * lifecycle observer, fills the device list through a DeviceAdapter whose item clicks go to a
 * DeviceClickListener, and wires the retry, cancel and done buttons. During creation it also turns
 * off the connection manager's auto-reconnect and drops the current connection. After that, values
 * of the view model's curveState flow reach a UiEventCollector for the activity's lifecycle, and
 * setStatusMessage shows or hides the status line.
 */
package com.telvaza.app.features.scan;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import adapters.DeviceAdapter;

import app.profile.BaseActivity;

import app.bluetooth.BluetoothConnectionManager;

import app.calibration.AnimationDispatcher;
import app.calibration.OwnerStoreSupplier;
import app.calibration.UiEventCollector;

import app.util.Assertions;

import com.freshnrebel.apps.personalsound.R;

import app.databinding.AbstractDevicesBinding;

import kotlinx.coroutines.flow.FlowKt;

import app.ui.graphics.AppHelpers;

import scan.ScanClickListener;
import scan.DeviceClickListener;
import app.scan.ScanViewModel;

import kotlin.jvm.internal.Reflection;

public final class ScanningActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;
    public DeviceAdapter adapter;
    public AbstractDevicesBinding binding;
    /**
     * Created on first access; getViewModel casts its value to ScanViewModel.
     */
    public final ViewModelLazy viewModel;

    public ScanningActivity() {
        OwnerStoreSupplier ownerStoreSupplier = new OwnerStoreSupplier(this, 8);
        // The two OwnerStoreSupplier instances act as store and factory producers and the
        // AnimationDispatcher as extras producer for the lazy view model.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ScanViewModel.class), ownerStoreSupplier, new OwnerStoreSupplier(this, 9), new AnimationDispatcher(null, this, 4));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_scan_devices);
        Assertions.checkExpression("setContentView(...)", contentBinding);
        this.binding = (AbstractDevicesBinding) contentBinding;
        // The first call creates the view model, so it exists before the next line registers it as
        // a lifecycle observer.
        getViewModel();
        getLifecycle().addObserver(getViewModel());
        // The adapter that deviceList displays is the same instance kept in the adapter field.
        DeviceAdapter deviceAdapter = new DeviceAdapter(new DeviceClickListener(this));
        this.adapter = deviceAdapter;
        AbstractDevicesBinding abstractDevicesBinding = this.binding;
        if (abstractDevicesBinding == null) {
            Assertions.throwUninitialized("binding");
            throw null;
        }
        abstractDevicesBinding.deviceList.setAdapter(deviceAdapter);
        BluetoothConnectionManager bluetoothConnectionManager = BluetoothConnectionManager.getInstance();
        // Auto-reconnect is turned off before disconnect is called, and only then is the current
        // connection dropped.
        bluetoothConnectionManager.autoReconnectHelper.disable();
        bluetoothConnectionManager.disconnect();
        AbstractDevicesBinding abstractDevicesBinding2 = this.binding;
        if (abstractDevicesBinding2 == null) {
            Assertions.throwUninitialized("binding");
            throw null;
        }
        // Each of the three buttons gets its own ScanClickListener, told apart by a selector value
        // from 0 to 2.
        abstractDevicesBinding2.retryButton.setOnClickListener(new ScanClickListener(this, 0));
        AbstractDevicesBinding abstractDevicesBinding3 = this.binding;
        if (abstractDevicesBinding3 == null) {
            Assertions.throwUninitialized("binding");
            throw null;
        }
        abstractDevicesBinding3.cancelButton.setOnClickListener(new ScanClickListener(this, 1));
        AbstractDevicesBinding abstractDevicesBinding4 = this.binding;
        if (abstractDevicesBinding4 == null) {
            Assertions.throwUninitialized("binding");
            throw null;
        }
        abstractDevicesBinding4.doneButton.setOnClickListener(new ScanClickListener(this, 2));
        // asStateFlow exposes curveState as a read-only StateFlow, and collectInLifecycle hands
        // its values to the UiEventCollector with selector 3 and this activity.
        AppHelpers.collectInLifecycle(this, FlowKt.asStateFlow(getViewModel().curveState), new UiEventCollector(3, this));
    }

    public final ScanViewModel getViewModel() {
        return (ScanViewModel) this.viewModel.getValue();
    }

    /**
     * Null or empty text sets statusText to GONE so it takes no layout space; any other text makes
     * it visible and displays it. Example: "" hides the line, while "Scanning" shows it.
     */
    public final void setStatusMessage(String str) {
        if (str == null || str.length() == 0) {
            AbstractDevicesBinding abstractDevicesBinding = this.binding;
            if (abstractDevicesBinding != null) {
                abstractDevicesBinding.statusText.setVisibility(View.GONE);
                return;
            } else {
                Assertions.throwUninitialized("binding");
                throw null;
            }
        }
        AbstractDevicesBinding abstractDevicesBinding2 = this.binding;
        if (abstractDevicesBinding2 == null) {
            Assertions.throwUninitialized("binding");
            throw null;
        }
        abstractDevicesBinding2.statusText.setVisibility(View.VISIBLE);
        AbstractDevicesBinding abstractDevicesBinding3 = this.binding;
        if (abstractDevicesBinding3 != null) {
            abstractDevicesBinding3.statusText.setText(str);
        } else {
            Assertions.throwUninitialized("binding");
            throw null;
        }
    }
}
