/*
 * Shows one of three layouts for a headphones screen: no saved headphones, saved but disconnected,
 * and connected. The view model's viewState picks which container the ViewGroupTransitioner shows.
 * In the connected layout it shows battery levels from the shared BatteryStatusHandler, the device
 * image, and the profile, ANC and transparency switches. Switch presses are sent to the device's
 * ANC capability or the view model, and device ANC modes are written back into the switches.
 * Queued volume events in the view model's eventState are shown and then removed. onCreateView
 * must run first, because every render method reads the bindings and helpers it creates.
 */
package app.headphones;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;

import app.battery.BatteryData;
import app.battery.BatteryStatusHandler;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.bluetooth.BluetoothConnectionManager;
import app.bluetooth.SavedAudioDevice;
import app.calibration.StoreSupplier;
import app.calibration.UiEventCollector;
import app.card.ReconnectClickListener;
import java.util.Collections;
import app.compat.DrawableResolver;
import app.databinding.ActionBarBindingBase;
import app.databinding.ConnectionStatesBinding;
import app.databinding.DisconnectedNoSavedBinding;
import app.databinding.HeadphonesConnectedBinding;
import kotlinx.coroutines.flow.FlowKt;
import app.images.ImageVariant;
import app.landing.LandingBaseFragment;
import app.landing.LandingViewModel;
import app.landing.ConnectionState;
import app.landing.ViewState;
import app.util.ObserverWrapper;
import app.profile.ReconnectAwareButtonHelper;
import app.reflect.ClassRefs;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.ui.graphics.AppHelpers;
import androidx.lifecycle.LifecycleOwner;
import app.ui.handlers.ViewModelFactoryProducer;
import app.util.HeadphonesFragmentKt;

import com.telvaza.app.customviews.BorderlessButton;
import com.telvaza.aspen.AncMode;
import com.telvaza.aspen.IAncCapability;
import com.telvaza.aspen.IDeviceService;
import com.freshnrebel.apps.personalsound.R;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

public final class HeadphonesFragment extends LandingBaseFragment {
    public static final int NONE_INDEX = 0;
    public ActionBarBindingBase fragmentBinding;
    /**
     * Holds the most recent 10-second Timer that the toggle methods schedule; it is cancelled
     * before being replaced and whenever updateAncToggles applies a device mode.
     */
    public Timer ancResetTimer;
    /**
     * One BatteryStatusHandler shared by every instance of this fragment; the constructor creates
     * it on first use and reuses it afterwards.
     */
    public final BatteryStatusHandler batteryStatusHandler;
    /**
     * The three bindings below are null until onCreateView binds them, all from the same inflated
     * root view.
     */
    public ConnectionStatesBinding bindingDisconnectedHasSavedHeadphones;
    public DisconnectedNoSavedBinding bindingDisconnectedNoSavedHeadphones;
    public HeadphonesConnectedBinding bindingConnected;

    public ReconnectAwareButtonHelper reconnectAwareButtonHelper;
    public ReconnectButtonHelper reconnectButtonHelper;
    /**
     * Checked-change listeners for the ANC, profile and transparency switches, created once per
     * fragment and attached in onCreateView.
     */
    public final CheckedChangeDispatcher ancListener;
    public final CheckedChangeDispatcher profileListener;
    public final CheckedChangeDispatcher transparencyListener;
    /**
     * Resolved lazily, so the LandingViewModel is only obtained on the first getViewModel call.
     */
    public final ViewModelLazy viewModel2;
    /**
     * Starts empty; onCreateView adds the no-saved, saved-disconnected and connected containers in
     * that order.
     */
    public final ViewGroupTransitioner viewGroupTransitioner;
    /**
     * Two click listeners of the same class built with different first arguments; the reconnect
     * button gets one, and both select-headphones buttons get the other.
     */
    public final ReconnectClickListener reconnectClickListener;
    public final ReconnectClickListener selectHeadphonesListener;

    public HeadphonesFragment() {
        this.viewModel2 = new ViewModelLazy(ClassRefs.get(LandingViewModel.class), new ViewModelFactoryProducer(9, this), new ViewModelFactoryProducer(10, this), new StoreSupplier(this, 4));
        // The singleton is only created when no instance exists yet, so later fragments reuse the
        // handler and its existing battery LiveData.
        if(BatteryStatusHandler.instance == null) {
            Log.d("BatteryStatusHandler", "Creating BatteryStatusHandler singleton");
            BatteryStatusHandler.instance = new BatteryStatusHandler();
        }
        batteryStatusHandler = BatteryStatusHandler.instance;
        viewGroupTransitioner = new ViewGroupTransitioner(1);
        profileListener = new CheckedChangeDispatcher(this, 0);
        ancListener = new CheckedChangeDispatcher(this, 1);
        transparencyListener = new CheckedChangeDispatcher(this, 2);
        reconnectClickListener = new ReconnectClickListener(3, this);
        selectHeadphonesListener = new ReconnectClickListener(2, this);
    }

    /**
     * Only a change the user makes by pressing the switch is sent to the headphones. When
     * updateAncToggles calls setChecked from device state, isPressed is false, so that change
     * is not sent back to the device.
     */
    public static void setTransparencyFromToggle(HeadphonesFragment headphonesFragment, boolean isChecked) {
        HeadphonesConnectedBinding bindingConnected = headphonesFragment.bindingConnected;
        if(bindingConnected.headphonesTransparencySwitch.isPressed()) {
            if(isChecked) {
                Log.d("HeadphonesFragment", "Activate transparency");
                // getAncCapability can return null, and then no mode is sent, but the reset timer
                // below is still restarted.
                IAncCapability ancCapability = headphonesFragment.getViewModel().connectionManager.deviceService.getAncCapability();
                if(ancCapability != null) {
                    ancCapability.setAncMode(AncMode.TRANSPARENCY);
                }
            }
            else {
                Log.d("HeadphonesFragment", "Deactivate transparency");
                IAncCapability ancCapability2 = headphonesFragment.getViewModel().connectionManager.deviceService.getAncCapability();
                if(ancCapability2 != null) {
                    ancCapability2.setAncMode(AncMode.OFF);
                }
            }

            // Restart the ANC reset timer after every manual change
            Timer timer = headphonesFragment.ancResetTimer;
            if(timer != null) {
                timer.cancel();
            }
            // A cancelled java.util.Timer cannot schedule again, so a new Timer, with its own
            // background thread, is made for each press.
            Timer timerFactory = new Timer();
            // TimeUnit converts 10 seconds to 10000 ms before the DelayedTask runs on the timer
            // thread.
            timerFactory.schedule(new DelayedTask(0, headphonesFragment), TimeUnit.SECONDS.toMillis(10));
            headphonesFragment.ancResetTimer = timerFactory;
        }
    }

    /**
     * Works like setTransparencyFromToggle but sends ON instead of TRANSPARENCY; unchecking sends
     * OFF in both, and only a pressed switch triggers anything.
     */
    public static void setAncFromToggle(HeadphonesFragment headphonesFragment, boolean isChecked) {
        HeadphonesConnectedBinding bindingConnected = headphonesFragment.bindingConnected;
        if(bindingConnected.headphonesAncSwitch.isPressed()) {
            if(isChecked) {
                Log.d("HeadphonesFragment", "Activate ANC");
                IAncCapability ancCapability = headphonesFragment.getViewModel().connectionManager.deviceService.getAncCapability();
                if(ancCapability != null) {
                    ancCapability.setAncMode(AncMode.ON);
                }
            }
            else {
                Log.d("HeadphonesFragment", "Deactivate ANC");
                IAncCapability ancCapability2 = headphonesFragment.getViewModel().connectionManager.deviceService.getAncCapability();
                if(ancCapability2 != null) {
                    ancCapability2.setAncMode(AncMode.OFF);
                }
            }

            // Restart the ANC reset timer after every manual change
            Timer timer = headphonesFragment.ancResetTimer;
            if(timer != null) {
                timer.cancel();
            }
            Timer timerFactory = new Timer();
            timerFactory.schedule(new DelayedTask(0, headphonesFragment), TimeUnit.SECONDS.toMillis(10));
            headphonesFragment.ancResetTimer = timerFactory;
        }
    }

    /**
     * Only forwards a pressed change to the view model; unlike the ANC toggles it sends nothing to
     * the device directly and starts no timer.
     */
    public static void setProfileFromToggle(HeadphonesFragment headphonesFragment, boolean isChecked) {
        HeadphonesConnectedBinding bindingConnected = headphonesFragment.bindingConnected;
        if(bindingConnected.headphonesProfileSwitch.isPressed()) {
            if(isChecked) {
                Log.d("HeadphonesFragment", "Activate profile");
                headphonesFragment.getViewModel().activateCurrentProfile();
            }
            else {
                Log.d("HeadphonesFragment", "Deactivate profile");
                headphonesFragment.getViewModel().deactivateProfile();
            }
        }
    }

    /**
     * Only VolumeEvent instances are handled; any other event is ignored here and stays in the
     * queue.
     */
    public static final void consumeEvent(HeadphonesFragment headphonesFragment, HeadphonesEvent event) {
        if(event instanceof VolumeEvent) {
            VolumeEvent volumeEvent = (VolumeEvent)event;
            if(volumeEvent instanceof VolumeUpdateEvent) {
                // An update event only makes the level label visible and leaves its text as it
                // was.
                View volumeLevel = headphonesFragment.bindingConnected.headphonesVolumeLevel;
                volumeLevel.setVisibility(View.VISIBLE);
            }
            else if(volumeEvent instanceof VolumeLevelEvent) {
                VolumeLevelEvent levelEvent = (VolumeLevelEvent)event;
                // A null level gives the default string; otherwise the level's toString is put
                // into the format string, so a level of 7 is passed as "7".
                String volumeIndex = levelEvent.level == null
                        ? headphonesFragment.getResources().getString(R.string.default_headphone_volume_level)
                        : headphonesFragment.getResources().getString(R.string.headphone_volume_level, levelEvent.level.toString());
                headphonesFragment.bindingConnected.headphonesVolumeLevel.setText(volumeIndex);
            }

            // Atomically remove the handled event from the queued events
            MutableStateFlow eventState = headphonesFragment.getViewModel().eventState;
            Object current;
            ArrayList<Object> remaining;
            // Compare-and-set loop: if another writer changed eventState after getValue, the set
            // fails and the list is rebuilt from the new value. Every queued item equal to the
            // handled event is dropped, so [A, V, B, V] becomes [A, B].
            do {
                current = eventState.getValue();
                Iterable<?> events = ((HeadphonesEventState)current).events;
                remaining = new ArrayList<>();
                for(Object queued : events) {
                    if(!Objects.equals(queued, volumeEvent)) {
                        remaining.add(queued);
                    }
                }
            } while(!eventState.compareAndSet(current, new HeadphonesEventState(remaining)));
        }
    }

    /**
     * Cancels any pending reset timer, then mirrors the device mode into the switches. setChecked
     * here is not a press, so the toggle methods send nothing back to the device.
     */
    public static final void updateAncToggles(HeadphonesFragment headphonesFragment, AncMode mode) {
        Log.v("HeadphonesFragment", "Updating toggle buttons to ancMode: " + mode);
        Timer timer = headphonesFragment.ancResetTimer;
        if(timer != null) {
            timer.cancel();
        }
        int index;
        // A null mode maps to -1, which leaves both switches as they are but disabled.
        if(mode == null) {
            index = -1;
        }
        else {
            // EnumSwitchMaps turns the enum ordinal into the case index tested below.
            index = EnumSwitchMaps.ANC_MODE_SWITCH_MAP[mode.ordinal()];
        }
        boolean enabled = false;
        if(index != -1) {
            // For indices 1 to 3 each switch is checked only when the mode matches it:
            // TRANSPARENCY checks transparency and unchecks ANC, and OFF unchecks both.
            if(index == 1 || index == 2 || index == 3) {
                headphonesFragment.bindingConnected.headphonesTransparencySwitch.setChecked(mode == AncMode.TRANSPARENCY);
                headphonesFragment.bindingConnected.headphonesAncSwitch.setChecked(mode == AncMode.ON);
                enabled = true;
            }
            else if(index == 4) {
                Log.e("HeadphonesFragment", "ANC mode is Undefined. Disabling ANC toggle buttons.");
                headphonesFragment.bindingConnected.headphonesTransparencySwitch.setChecked(false);
                headphonesFragment.bindingConnected.headphonesAncSwitch.setChecked(false);
            }
            else {
                Log.e("HeadphonesFragment", "Received unimplemented ANC mode");
            }
        }
        else {
            Log.e("HeadphonesFragment", "ANC mode is null");
        }
        // enabled becomes true only in the index 1 to 3 branch, so every other mode leaves both
        // switches disabled.
        headphonesFragment.bindingConnected.headphonesTransparencySwitch.setEnabled(enabled);
        headphonesFragment.bindingConnected.headphonesAncSwitch.setEnabled(enabled);
    }

    private final LandingViewModel getViewModel() {
        return ((LandingViewModel)this.viewModel2.getValue());
    }

    @Override
    public final void onResume() {
        super.onResume();
        ViewState state = (ViewState)this.getViewModel().viewState.getValue();
        if(state != null) {
            this.renderViewState(state);
        }
    }

    /**
     * Chooses by landingViewState ordinal: 0 shows the no-saved container, 1 and 2 the
     * saved-disconnected one, 3 to 5 the connected one, and any other ordinal returns with nothing
     * changed.
     */
    public final void renderViewState(ViewState state) {
        Log.d("HeadphonesFragment", "Handling ViewState " + state);
        int index = state.landingViewState.ordinal();
        if(index != 0) {
            if(index != 1) {
                if(index != 2) {
                    if(index != 3 && index != 4 && index != 5) {
                        return;
                    }
                    // Battery views are refreshed before the connected container is shown.
                    this.showBatteryStatus();
                    HeadphonesConnectedBinding bindingConnected = this.bindingConnected;
                    ConstraintLayout connectedContainer = bindingConnected.connectedContainer;
                    this.viewGroupTransitioner.transition(connectedContainer);
                    HeadphonesConnectedBinding bindingConnected2 = this.bindingConnected;
                    // A null or false profileActive leaves the profile switch unchecked.
                    boolean isChecked = Boolean.TRUE.equals(this.getViewModel().profileActive.getValue());
                    HeadphonesConnectedBinding bindingConnected3 = this.bindingConnected;
                    bindingConnected3.headphonesProfileSwitch.setChecked(isChecked);
                    // The switch can only be pressed when the state has a current profile; without
                    // one it is disabled but still shows profileActive.
                    boolean activeProfile = state.currentProfile != null;
                    bindingConnected2.headphonesProfileSwitch.setEnabled(activeProfile);
                    BluetoothConnectionManager instance = BluetoothConnectionManager.getInstance();
                    IDeviceService service = instance.deviceService;
                    // With no device service, both ANC groups keep their previous visibility.
                    if(service != null) {
                        boolean supportsAnc = service.supportsAncCapability();
                        View ancGroup = bindingConnected2.headphonesAncGroup;
                        // 0 is View.VISIBLE and 8 is View.GONE; both groups show or hide together.
                        ancGroup.setVisibility((supportsAnc ? 0 : 8));
                        View ancTransparencyGroup = bindingConnected2.headphonesTransparencyGroup;
                        ancTransparencyGroup.setVisibility((supportsAnc ? 0 : 8));
                    }
                    // The connected device's own image is used only when the manager's state
                    // equals 3; otherwise the image from modelDrawable with 0 is shown.
                    SavedAudioDevice activeHeadphones = (instance.state == 3 ? instance.connectedDevice : null);
                    Drawable drawable;
                    if(activeHeadphones != null) {
                        Resources resources = this.getResources();
                        drawable = HeadphonesFragmentKt.deviceDrawable(activeHeadphones, resources, ImageVariant.NORMAL);
                    }
                    else {
                        Resources resources2 = this.getResources();
                        drawable = HeadphonesFragmentKt.modelDrawable(0, resources2, ImageVariant.NORMAL);
                    }
                    bindingConnected2.headphonesImage.setImageDrawable(drawable);
                    return;
                }
            }
            // Ordinals 1 and 2 both reach this point, because only the 3 to 5 branch above
            // returns.
            ConnectionStatesBinding bindingDisconnectedHasSavedHeadphones = this.bindingDisconnectedHasSavedHeadphones;
            ConstraintLayout disconnectedContainer2 = bindingDisconnectedHasSavedHeadphones.disconnectedHasSavedHeadphonesContainer;
            this.viewGroupTransitioner.transition(disconnectedContainer2);
            // The saved headphone value from the view model state is put into the connect
            // description text.
            String savedHeadphonesDescription = this.getResources().getString(R.string.headphones_connect_your_enjoy, new Object[]{this.getViewModel().state.savedHeadphone});
            bindingDisconnectedHasSavedHeadphones.headphonesConnectDescription.setText(savedHeadphonesDescription);
            this.updateReconnectButton();

        }
        else {
            DisconnectedNoSavedBinding bindingDisconnected = this.bindingDisconnectedNoSavedHeadphones;
            ConstraintLayout disconnectedContainer = bindingDisconnected.disconnectedNoSavedHeadphonesContainer;
            this.viewGroupTransitioner.transition(disconnectedContainer);
        }
    }

    /**
     * Does nothing while the battery LiveData is null. A null levels array shows 0 for each
     * battery. With levels [80, 60] and count 2 both rows are filled; with count 1 the second
     * group is hidden and only 80 is shown.
     */
    public final void showBatteryStatus() {
        BatteryData batteryData = (BatteryData)this.batteryStatusHandler.liveData.getValue();
        if(batteryData != null) {
            int[] batteryLevel = batteryData.levels;
            int battery1Level = 0;
            int battery2Level = 0;
            if(batteryLevel != null) {
                // A non-null levels array must have at least one element here, and a second one
                // when count is 2.
                battery1Level = batteryLevel[0];
            }

            HeadphonesConnectedBinding bindingConnected = this.bindingConnected;
            Context context = this.requireContext();
            Resources resources = this.getResources();
            Drawable drawable = DrawableResolver.resolve(context, HeadphonesFragmentKt.batteryIcon(resources, battery1Level));
            bindingConnected.headphonesBattery1Image.setImageDrawable(drawable);

            bindingConnected = this.bindingConnected;
            Resources resources1 = this.getResources();
            String string = HeadphonesFragmentKt.batteryText(resources1, battery1Level);
            bindingConnected.headphonesBattery1Text.setText(string);

            HeadphonesConnectedBinding bindingConnected2 = this.bindingConnected;
            View headphonesBattery2Group = bindingConnected2.headphonesBattery2Group;
            int count = batteryData.count;
            // Only a count of exactly 2 shows the second battery group; any other count hides it.
            headphonesBattery2Group.setVisibility((count == 2 ? 0 : 8));
            if(count == 2) {
                if(batteryLevel != null) {
                    battery2Level = batteryLevel[1];
                }
                HeadphonesConnectedBinding bindingConnected3 = this.bindingConnected;

                Context context2 = this.requireContext();
                Resources resources2 = this.getResources();
                Drawable drawable2 = DrawableResolver.resolve(context2, HeadphonesFragmentKt.batteryIcon(resources2, battery2Level));
                bindingConnected3.headphonesBattery2Image.setImageDrawable(drawable2);

                bindingConnected3 = this.bindingConnected;

                Resources resources3 = this.getResources();
                String text = HeadphonesFragmentKt.batteryText(resources3, battery2Level);
                bindingConnected3.headphonesBattery2Text.setText(text);
            }
        }
    }

    /**
     * Does nothing while reconnectState is null. Otherwise the reconnect helper is updated, and
     * the switch-headphones button is disabled for ordinal 0, enabled for 1 and 2, and left
     * unchanged for any other ordinal.
     */
    public final void updateReconnectButton() {
        ConnectionState connectionState = (ConnectionState)this.getViewModel().reconnectState.getValue();
        if(connectionState != null) {
            ReconnectButtonHelper reconnectButtonHelper = this.reconnectButtonHelper;
            reconnectButtonHelper.update(connectionState);
            ReconnectAwareButtonHelper reconnectAwareButtonHelper = this.reconnectAwareButtonHelper;
            switch(connectionState.ordinal()) {
                case 0: {
                    ((View)reconnectAwareButtonHelper.button).setEnabled(false);
                    return;
                }
                case 1:
                case 2: {
                    ((View)reconnectAwareButtonHelper.button).setEnabled(true);
                    return;
                }
                default: {
                    return;
                }
            }
        }

    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment system adds the returned root
        // itself.
        View view = layoutInflater.inflate(R.layout.fragment_headphones, container, false);
        ViewDataBinding bind = DataBindingUtil.bind(view);
        this.fragmentBinding = (ActionBarBindingBase)bind;
        // All three sub-bindings are found in the same root, so the three containers live in one
        // layout and the transitioner switches between them.
        this.bindingDisconnectedNoSavedHeadphones = DisconnectedNoSavedBinding.bind(bind.getRoot());
        this.bindingDisconnectedHasSavedHeadphones = ConnectionStatesBinding.bindDisconnected(this.fragmentBinding.getRoot());
        this.bindingConnected = HeadphonesConnectedBinding.bind(this.fragmentBinding.getRoot());
        ViewGroup[] viewGroupArray = new ViewGroup[3];
        ConstraintLayout disconnectedNoSavedHeadphonesContainer = this.bindingDisconnectedNoSavedHeadphones.disconnectedNoSavedHeadphonesContainer;
        viewGroupArray[0] = disconnectedNoSavedHeadphonesContainer;
        ConstraintLayout disconnectedHasSavedHeadphonesContainer = this.bindingDisconnectedHasSavedHeadphones.disconnectedHasSavedHeadphonesContainer;
        viewGroupArray[1] = disconnectedHasSavedHeadphonesContainer;
        ConstraintLayout headphonesConnectedContainer = this.bindingConnected.connectedContainer;
        viewGroupArray[2] = headphonesConnectedContainer;
        // The transitioner must hold all three containers before renderViewState asks it to show
        // one.
        Collections.addAll(this.viewGroupTransitioner.groups, viewGroupArray);
        ReconnectClickListener selectListener = this.selectHeadphonesListener;
        // Both the no-saved connect button and the saved-disconnected switch button use the same
        // select-headphones listener.
        this.bindingDisconnectedNoSavedHeadphones.connectHeadphonesButton.setOnClickListener(selectListener);
        ((BorderlessButton)this.bindingDisconnectedHasSavedHeadphones.headphonesSwitchHeadphonesButton).setOnClickListener(selectListener);
        this.bindingDisconnectedHasSavedHeadphones.headphonesReconnectButton.setOnClickListener(this.reconnectClickListener);
        this.bindingConnected.headphonesProfileSwitch.setOnCheckedChangeListener(this.profileListener);
        this.bindingConnected.headphonesAncSwitch.setOnCheckedChangeListener(this.ancListener);
        this.bindingConnected.headphonesTransparencySwitch.setOnCheckedChangeListener(this.transparencyListener);
        Button headphonesReconnectButton = this.bindingDisconnectedHasSavedHeadphones.headphonesReconnectButton;
        ProgressBar connectProgressBar = (ProgressBar)this.bindingDisconnectedHasSavedHeadphones.connectProgressBar;
        // Both helpers must exist before reconnectState is observed, because updateReconnectButton
        // dereferences them without a null check.
        this.reconnectButtonHelper = new ReconnectButtonHelper(headphonesReconnectButton, connectProgressBar);
        BorderlessButton headphonesSwitchHeadphonesButton = (BorderlessButton)this.bindingDisconnectedHasSavedHeadphones.headphonesSwitchHeadphonesButton;
        this.reconnectAwareButtonHelper = new ReconnectAwareButtonHelper(headphonesSwitchHeadphonesButton, 26);
        LiveData dataViewState = this.getViewModel().viewState;
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        // Each observer is tied to the view lifecycle owner, so LiveData removes it when the view
        // is destroyed and does not pile up across view recreations.
        ObserverWrapper observerWrapper = new ObserverWrapper(5, new StateChangeLambda(this, 0));
        dataViewState.observe(viewLifecycleOwner, observerWrapper);
        LiveData dataConnect = this.getViewModel().reconnectState;
        viewLifecycleOwner = this.getViewLifecycleOwner();
        observerWrapper = new ObserverWrapper(5, new StateChangeLambda(this, 1));
        dataConnect.observe(viewLifecycleOwner, observerWrapper);
        LiveData dataProfileActive = this.getViewModel().profileActive;
        viewLifecycleOwner = this.getViewLifecycleOwner();
        observerWrapper = new ObserverWrapper(5, new StateChangeLambda(this, 2));
        dataProfileActive.observe(viewLifecycleOwner, observerWrapper);
        LiveData dataNoiseCancellation = this.getViewModel().noiseCancellation;
        viewLifecycleOwner = this.getViewLifecycleOwner();
        observerWrapper = new ObserverWrapper(5, new StateChangeLambda(this, 3));
        dataNoiseCancellation.observe(viewLifecycleOwner, observerWrapper);
        LiveData dataBattery = this.batteryStatusHandler.liveData;
        viewLifecycleOwner = this.getViewLifecycleOwner();
        observerWrapper = new ObserverWrapper(5, new StateChangeLambda(this, 4));
        dataBattery.observe(viewLifecycleOwner, observerWrapper);
        // Collects the same eventState that consumeEvent edits, as a read-only StateFlow scoped to
        // the view lifecycle.
        AppHelpers.collectInLifecycle(this.getViewLifecycleOwner(), Collections.singletonList(FlowKt.asStateFlow(this.getViewModel().eventState)), new UiEventCollector(2, this));
        View view1 = this.fragmentBinding.getRoot();
        return view1;
    }
}
