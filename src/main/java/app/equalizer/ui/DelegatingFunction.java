/*
 * Adapts three equalizer callbacks to a Kotlin one-argument function so a single class can serve
 * as the listener for each of them. The constructor records which callback is meant, and invoke
 * switches on that choice. Choice 0 turns an EQConfigValues into a device EqualizerConfiguration
 * and pushes it to the headphones. Choice 1 forwards EQSettings to the fragment's saveEqSettings.
 * Choice 2 forwards a HeadphonesEvent to EqualizerFragment.handleEvent. Every path returns Unit.
 */
package app.equalizer.ui;

import android.util.Log;

import app.bluetooth.BluetoothConnectionManager;
import app.headphones.HeadphonesEvent;
import app.processors.EqualizerProcessor;

import com.telvaza.app.features.eq.EQConfigValues;
import com.telvaza.app.features.eq.EQSettings;
import com.telvaza.app.features.eq.EqFrequency;
import com.telvaza.aspen.EqualizerConfiguration;
import com.telvaza.aspen.IDeviceService;
import com.telvaza.aspen.IEqualizerCapability;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The receiver passed to the constructor must match functionId: EqualizerActions for ids 0 and 1,
 * and EqualizerFragment for id 2. Otherwise the casts in invoke fail with ClassCastException.
 */
public final class DelegatingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Selects the branch in invoke. Any value other than 0 or 1 falls into the event branch there,
     * and into the setEqConfiguration metadata in the constructor.
     */
    public final int functionId;

    public DelegatingFunction(int i, Object receiver) {
        // The owner class, name and signature given to FunctionReferenceImpl only describe the
        // reference for equality and toString. Dispatch is done by the switch in invoke, not by
        // these strings. The arity is 1 because invoke takes a single argument.
        super(1, receiver, i == 1 ? EqualizerActions.class : i == 2 ? EqualizerFragment.class : EqualizerActions.class, i == 1 ? "saveEqConfiguration" : i == 2 ? "collectUiEvent" : "setEqConfiguration", i == 1 ? "saveEqConfiguration(Lcom/telvaza/app/features/eq/EQSettings;)V" : i == 2 ? "collectUiEvent(Lcom/telvaza/app/base/ViewModelUiEvent;)V" : "setEqConfiguration(Lcom/telvaza/app/features/eq/EQConfig;)V", 0);
        this.functionId = i;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        switch (this.functionId) {
            case 0: {
                EQConfigValues values = (EQConfigValues) p0;
                EqualizerActions equalizerActions = (EqualizerActions) this.receiver;
                // Reaches the Bluetooth connection through the fragment's view model, so the
                // fragment must already be attached for the lazy view model lookup to succeed.
                EqualizerProcessor equalizerProcessor = EqualizerFragment.viewModelOf(equalizerActions.fragment).equalizerProcessor;
                BluetoothConnectionManager bluetoothConnectionManager = equalizerProcessor.connectionManager;
                // Pushes values only when the headphones are connected and their device service
                // reports EQ support. Every other case drops through to the warning below.
                if (bluetoothConnectionManager.isConnected()) {
                    IDeviceService iDeviceService = bluetoothConnectionManager.deviceService;
                    if (iDeviceService != null && iDeviceService.supportsEqualizerCapability()) {
                        IDeviceService deviceService = bluetoothConnectionManager.deviceService;
                        if (deviceService != null) {
                            IEqualizerCapability equalizerCapability = deviceService.getEqualizerCapability();
                            if (equalizerCapability != null) {
                                EqualizerConfiguration equalizerConfiguration = new EqualizerConfiguration();
                                // byteValue narrows each band gain to a signed byte, so
                                // out-of-range gains wrap instead of clamping. For example, a gain
                                // of 200 is sent as -56. All nine bands must be present in values;
                                // a missing band yields null and a NullPointerException here.
                                equalizerConfiguration.set63hz(((Number) values.get(EqFrequency.F63HZ)).byteValue());
                                equalizerConfiguration.set125hz(((Number) values.get(EqFrequency.F125HZ)).byteValue());
                                equalizerConfiguration.set250hz(((Number) values.get(EqFrequency.F250HZ)).byteValue());
                                equalizerConfiguration.set500hz(((Number) values.get(EqFrequency.F500HZ)).byteValue());
                                equalizerConfiguration.set1000hz(((Number) values.get(EqFrequency.F1KHZ)).byteValue());
                                equalizerConfiguration.set2000hz(((Number) values.get(EqFrequency.F2KHZ)).byteValue());
                                equalizerConfiguration.set4000hz(((Number) values.get(EqFrequency.F4KHZ)).byteValue());
                                equalizerConfiguration.set8000hz(((Number) values.get(EqFrequency.F8KHZ)).byteValue());
                                equalizerConfiguration.set16000hz(((Number) values.get(EqFrequency.F16KHZ)).byteValue());
                                equalizerCapability.set(equalizerConfiguration);
                                return unit;
                            }
                        }
                        // Connected and supported, but the service or its EQ capability
                        // disappeared between the checks, so the update is silently skipped
                        // without the warning.
                        return unit;
                    }
                }
                // Re-reads both conditions only to report them. If the state changes between the
                // checks above and these reads, the logged values can differ from the ones that
                // caused the skip.
                boolean zIsConnected = bluetoothConnectionManager.isConnected();
                IDeviceService iDeviceService3 = bluetoothConnectionManager.deviceService;
                Log.w("EqualizerProcessor", "EQ is not supported. connected=" + zIsConnected + ", supported=" + (iDeviceService3 != null && iDeviceService3.supportsEqualizerCapability()));
                return unit;
            }
            case 1: {
                EQSettings settings = (EQSettings) p0;
                EqualizerActions equalizerActions2 = (EqualizerActions) this.receiver;
                // Delegates both device save and local persistence to the fragment, which applies
                // the isModified gate.
                equalizerActions2.fragment.saveEqSettings(settings);
                return unit;
            }
            default: {
                HeadphonesEvent event = (HeadphonesEvent) p0;
                // Used for items collected from the fragment's connection and event flows, which
                // all arrive here as HeadphonesEvent.
                EqualizerFragment.handleEvent((EqualizerFragment) this.receiver, event);
                return unit;
            }
        }
    }
}
