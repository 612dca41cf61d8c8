/*
 * Handles the EQ reset action: when the connected device's service supports the equalizer, it asks
 * the device's EQ capability to reset. It then refreshes the fragment's graph from the current
 * equalizer data. The refresh runs even when no reset was sent, so the screen re-syncs either way.
 */
package app.equalizer.ui;

import android.util.Log;

import app.bluetooth.BluetoothConnectionManager;

import com.telvaza.aspen.IDeviceService;
import com.telvaza.aspen.IEqualizerCapability;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EqResetAction extends FunctionReferenceImpl implements Function0 {
    public EqResetAction(EqualizerActions receiver) {
        // Zero-argument reference; the name and signature strings only describe it, and invoke
        // does the work.
        super(0, receiver, EqualizerActions.class, "eqResetClicked", "eqResetClicked()V", 0);
    }

    @Override
    public final Object invoke() {
        EqualizerFragment equalizerFragment = ((EqualizerActions) this.receiver).fragment;
        BluetoothConnectionManager bluetoothConnectionManager = EqualizerFragment.viewModelOf(equalizerFragment).equalizerProcessor.connectionManager;
        IDeviceService iDeviceService = bluetoothConnectionManager.deviceService;
        // Support is checked first and the service is read again before use, so a service that
        // vanishes in between only skips the reset.
        if (iDeviceService != null && iDeviceService.supportsEqualizerCapability()) {
            Log.v("EqualizerProcessor", "Resetting EQ");
            IDeviceService iDeviceService2 = bluetoothConnectionManager.deviceService;
            if (iDeviceService2 != null) {
                IEqualizerCapability equalizerCapability = iDeviceService2.getEqualizerCapability();
                if (equalizerCapability != null) {
                    equalizerCapability.reset();
                }
            }
        }
        // Rebuilds the graph from the processor's EQ data after the reset, so the curve shows
        // whatever that data now holds.
        equalizerFragment.updateEqData();
        return Unit.INSTANCE;
    }
}
