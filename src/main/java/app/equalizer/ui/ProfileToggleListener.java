/*
 * Listens for checked changes on the two toggles of the equalizer screen. Mode 0 activates or
 * deactivates the current sound profile through the landing view model. Any other mode activates
 * or deactivates the equalizer on the headphones through the device service's EQ capability. In
 * the EQ case, an unsupported or missing service or capability means the change is ignored with no
 * log and no error. The toggle's displayed state is left as the user set it.
 */
package app.equalizer.ui;

import android.util.Log;
import android.widget.CompoundButton;

import app.bluetooth.BluetoothConnectionManager;

import com.telvaza.aspen.IDeviceService;
import com.telvaza.aspen.IEqualizerCapability;

public final class ProfileToggleListener implements CompoundButton.OnCheckedChangeListener {
    // 0: personal sound profile toggle, otherwise: EQ toggle
    public final int mode;
    public final EqualizerView view;

    public ProfileToggleListener(EqualizerView view, int mode) {
        this.mode = mode;
        // The view gives access to EqualizerActions and so to the fragment and its view model; no
        // state is kept besides these two fields.
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean enabled) {
        int mode = this.mode;
        EqualizerView view = this.view;
        switch (mode) {
            case 0: {
                EqualizerActions equalizerActions = view.actions;
                EqualizerFragment equalizerFragment = equalizerActions.fragment;
                if (enabled) {
                    Log.d("TelvazaFragment", "Activate profile");
                    // Activation targets the view model's current profile, so a profile must be
                    // current for this to act; deactivation takes no profile.
                    EqualizerFragment.viewModelOf(equalizerFragment).activateCurrentProfile();
                } else {
                    Log.d("TelvazaFragment", "Deactivate profile");
                    EqualizerFragment.viewModelOf(equalizerFragment).deactivateProfile();
                }
                return;
            }
            default: {
                EqualizerActions equalizerActions = view.actions;
                if (enabled) {
                    // Both EQ branches look up the connection manager at the time of the change
                    // rather than caching it, so they act on whatever device service is connected
                    // then.
                    BluetoothConnectionManager connectionManager = EqualizerFragment.viewModelOf(equalizerActions.fragment).equalizerProcessor.connectionManager;
                    IDeviceService deviceService = connectionManager.deviceService;
                    // Support is checked before the capability is fetched, and the service is
                    // re-read before use, so a service dropped in between only skips the call.
                    if (deviceService != null && deviceService.supportsEqualizerCapability()) {
                        Log.v("EqualizerProcessor", "Activating EQ");
                        IDeviceService deviceService2 = connectionManager.deviceService;
                        if (deviceService2 != null) {
                            IEqualizerCapability equalizerCapability = deviceService2.getEqualizerCapability();
                            if (equalizerCapability != null) {
                                equalizerCapability.activate();
                            }
                        }
                    }
                } else {
                    BluetoothConnectionManager connectionManager = EqualizerFragment.viewModelOf(equalizerActions.fragment).equalizerProcessor.connectionManager;
                    IDeviceService deviceService = connectionManager.deviceService;
                    if (deviceService != null && deviceService.supportsEqualizerCapability()) {
                        Log.v("EqualizerProcessor", "Deactivating EQ");
                        IDeviceService deviceService2 = connectionManager.deviceService;
                        if (deviceService2 != null) {
                            IEqualizerCapability equalizerCapability = deviceService2.getEqualizerCapability();
                            if (equalizerCapability != null) {
                                // Deactivation mirrors activation; neither call sends new band
                                // values, which are pushed separately through the graph's set
                                // callback.
                                equalizerCapability.deactivate();
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
