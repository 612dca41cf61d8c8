/*
 * Reads the headset's equalizer state for the equalizer screen and publishes changes through two
 * LiveData flags and one state flow. Building an instance registers its observer with the
 * connection manager. The screen then calls getEqData, which chooses between the locally stored
 * band positions and the headset's live gains. isEqualizerReady guards every read from the device
 * service.
 */
package app.processors;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import app.battery.CollectionFactory;
import app.battery.DeviceEventObserver;
import app.bluetooth.BluetoothConnectionManager;
import app.bluetooth.SavedAudioDevice;
import app.equalizer.ui.EqData;
import app.headphones.HeadphonesEventState;

import com.telvaza.app.features.eq.EQConfigValues;
import com.telvaza.app.features.eq.EQLocalStorage;
import com.telvaza.app.features.eq.EQSettings;
import com.telvaza.app.features.eq.EqFrequency;
import com.telvaza.aspen.EqualizerConfiguration;
import com.telvaza.aspen.IDeviceService;
import com.telvaza.aspen.IEqualizerCapability;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Takes the headset's equalizer events (DeviceEventObserver kind 2, handled on handler by
 * TaskRunnable's default kind) into activeState/bypassState and the UI events of stateFlow.
 */
public final class EqualizerProcessor {
    public static final CollectionFactory lock = new CollectionFactory();
    public static EqualizerProcessor instance;
    public final CoroutineScope coroutineScope;
    public final Handler handler;
    /**
     * Taken once, at construction, from the shared connection manager.
     */
    public final BluetoothConnectionManager connectionManager = BluetoothConnectionManager.getInstance();
    public final MutableLiveData<Boolean> activeState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> bypassState = new MutableLiveData<>();
    /**
     * The equalizer screen redraws its curve when either flag changes.
     */
    public final MutableLiveData<Boolean> eqConfigLiveData = activeState;
    /**
     * The same object as bypassState, just as eqConfigLiveData is activeState, so a value posted
     * under either name reaches the observers of both.
     */
    public final MutableLiveData<Boolean> eqPositionsLiveData = bypassState;
    /**
     * The UI events (saved, synced) the equalizer screen handles and removes; one flow under both
     * names.
     */
    public final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(new HeadphonesEventState());
    /**
     * eventState and connectionFlow are the same flow as stateFlow, so all three names see one
     * value.
     */
    public final MutableStateFlow eventState = stateFlow;
    public final MutableStateFlow connectionFlow = stateFlow;

    /**
     * Gives the connection manager the observer that each new session attaches to its equalizer
     * capability.
     */
    public EqualizerProcessor(CoroutineScope coroutineScope, Handler handler) {
        this.coroutineScope = coroutineScope;
        this.handler = handler;
        // The manager holds one such observer, so building another processor replaces this one.
        this.connectionManager.stateObserver = new DeviceEventObserver(2, this);
    }

    /**
     * Connected to a headset whose session offers the equalizer.
     */
    public final boolean isEqualizerReady() {
        IDeviceService deviceService = this.connectionManager.deviceService;
        // All three must hold; the null check covers a manager that reports connected but has no
        // session.
        return this.connectionManager.isConnected() && deviceService != null && deviceService.supportsEqualizerCapability();
    }

    /**
     * What the graph shows: the stored positions (a) while their bands are the headset's, else the
     * headset's bands (b, c); without a ready equalizer neither, and the graph starts flat.
     */
    public final EqData getEqData() {
        SavedAudioDevice device = this.connectionManager.connectedDevice;
        // Loaded even when the equalizer isn't ready, so stored settings still reach EqData.
        EQSettings stored = device != null ? EQLocalStorage.loadSettings(device) : null;
        IEqualizerCapability capability = isEqualizerReady() ? this.connectionManager.deviceService.getEqualizerCapability() : null;
        // For example, while disconnected the result is EqData(false, false, null, stored).
        if (capability == null) {
            return new EqData(false, false, null, stored);
        }
        EqualizerConfiguration configuration = capability.getConfiguration();
        // Gains run in rising band order from 63 Hz to 16 kHz; EqFrequency must declare its bands
        // in this order, nine at most, because ordinal() indexes this array.
        byte[] gains = {configuration.get63hz(), configuration.get125hz(), configuration.get250hz(), configuration.get500hz(), configuration.get1000hz(),
                configuration.get2000hz(), configuration.get4000hz(), configuration.get8000hz(), configuration.get16000hz()};
        EQConfigValues headset = new EQConfigValues();
        for (EqFrequency frequency : EqFrequency.values()) {
            headset.put(frequency, gains[frequency.ordinal()]);
        }
        // Compares all bands through EQConfigValues.equals; e.g. equal bands give (true, false),
        // while a stored 1000 Hz gain of 3 against the headset's 2, or no stored settings, gives
        // (false, true).
        boolean useStored = stored != null && stored.eqConfig.equals(headset);
        return new EqData(useStored, !useStored, headset, stored);
    }
}
