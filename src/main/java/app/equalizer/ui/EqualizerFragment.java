/*
 * Hosts the equalizer and profile screen inside the landing host. On view creation it builds an
 * EqualizerView, observes landing state, processing state and connection state from the shared
 * LandingViewModel, and wires the EQ graph's touch callbacks to DelegatingFunction and
 * EqResetAction. Headphone events collected from flows arrive in handleEvent, which removes each
 * handled event from its pending state flow. EQ changes reach the device through EqualizerActions.
 * saveEqSettings persists them on the device and locally, including on every onPause. updateEqData
 * loads graph positions from stored settings, from headphone values or from a flat default.
 */
package app.equalizer.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import app.bluetooth.BluetoothConnectionManager;
import app.bluetooth.SavedAudioDevice;
import app.calibration.StoreSupplier;
import app.databinding.ConnectionStatesBinding;
import app.databinding.ProfileEqualizerBinding;
import app.headphones.HeadphonesEvent;
import app.headphones.HeadphonesEventState;
import app.headphones.ProfileActivatedEvent;
import app.headphones.ProfileDeactivatedEvent;
import app.headphones.ProfileEvent;
import app.headphones.ScrollEvent;
import app.headphones.ScrollToTopEvent;
import app.headphones.ViewGroupTransitioner;
import app.format.DateFormats;
import app.landing.ConnectionState;
import app.landing.LandingBaseFragment;
import app.landing.LandingViewModel;
import app.landing.LandingViewState;
import app.landing.ViewState;
import app.processors.EqualizerProcessor;
import app.ui.graphics.AppHelpers;
import app.ui.handlers.LazyProducer;
import app.util.ObserverWrapper;

import com.telvaza.app.features.eq.EQConfigValues;
import com.telvaza.app.features.eq.EQGraph;
import com.telvaza.app.features.eq.EQGraphBall;
import com.telvaza.app.features.eq.EQGraphPoints;
import com.telvaza.app.features.eq.EQInteractionHelperData;
import com.telvaza.app.features.eq.EQLocalStorage;
import com.telvaza.app.features.eq.EQPoint;
import com.telvaza.app.features.eq.EQSaveConfigFunction;
import com.telvaza.app.features.eq.EQSettings;
import com.telvaza.app.features.eq.EQToggleableCard;
import com.telvaza.app.features.eq.EqualizerBallController;
import com.telvaza.app.features.landing.LandingHostFragment;
import com.telvaza.aspen.Aspen;
import com.telvaza.aspen.IDeviceService;
import com.telvaza.aspen.IEqualizerCapability;
import com.telvaza.aspen.ProfileData;
import com.freshnrebel.apps.personalsound.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EqualizerFragment extends LandingBaseFragment {
    public EqualizerView view;
    public ViewGroupTransitioner touchController;
    /**
     * The LandingViewModel is resolved lazily on first getValue from the three producers built in
     * the constructor. Every getViewModel call returns that same instance.
     */
    public final ViewModelLazy viewModelLazy;

    public EqualizerFragment() {
        final LazyProducer lazy = new LazyProducer(7, this);
        final StoreSupplier lazy2 = new StoreSupplier(this, 3);
        final LazyProducer lazy3 = new LazyProducer(8, this);
        // ViewModelLazy takes its producers in the order store, factory, extras, so lazy supplies
        // the store, lazy3 the factory and lazy2 the creation extras.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LandingViewModel.class), lazy, lazy3, lazy2);
    }

    /**
     * Static so that DelegatingFunction can call it with the fragment as receiver. Profile and
     * scroll events are independent checks, so an event matching both types would run both blocks.
     */
    public static final void handleEvent(final EqualizerFragment equalizerFragment, final HeadphonesEvent headphonesEvent) {
        Log.d("TelvazaFragment", "event " + headphonesEvent + " received in " + EqualizerFragment.class);
        if (headphonesEvent instanceof ProfileEvent) {
            final ProfileEvent profileEvent = (ProfileEvent) headphonesEvent;
            // Only activation refreshes the EQ graph. Every ProfileEvent, including deactivation,
            // is still removed from the processor's pending list below.
            if (profileEvent instanceof ProfileActivatedEvent) {
                equalizerFragment.updateEqData();
            }
            else {
                final boolean b = profileEvent instanceof ProfileDeactivatedEvent;
            }
            final EqualizerProcessor equalizerProcessor = equalizerFragment.getViewModel().equalizerProcessor;
            final MutableStateFlow eventState = equalizerProcessor.eventState;
            // Drop the handled event from the pending events
            Object value;
            ArrayList<Object> list;
            // A compare-and-set retry loop: if another writer replaced the state between getValue
            // and compareAndSet, the list is rebuilt from the newer value. This keeps concurrent
            // additions from being lost.
            do {
                value = eventState.getValue();
                final List<HeadphonesEvent> events = ((HeadphonesEventState) value).events;
                list = new ArrayList<Object>();
                for (final Object next : events) {
                    // Removes every entry equal to the handled event, not just the first. For
                    // example, pending [A, B, A] after handling A becomes [B].
                    if (!Objects.equals((HeadphonesEvent) next, profileEvent)) {
                        list.add(next);
                    }
                }
            } while (!eventState.compareAndSet(value, new HeadphonesEventState(list)));
        }
        if (headphonesEvent instanceof ScrollEvent) {
            final ScrollEvent scrollEvent = (ScrollEvent) headphonesEvent;
            // Other ScrollEvent subtypes are neither handled nor removed from any list.
            if (scrollEvent instanceof ScrollToTopEvent) {
                final LandingViewModel viewModel = equalizerFragment.getViewModel();
                // Scroll events are pending in this view model flow, not in the processor's
                // eventState, so the removal uses the same retry pattern on a different flow.
                final MutableStateFlow backgroundScope = viewModel.backgroundScope;
                Object value2;
                ArrayList<Object> list2;
                do {
                    value2 = backgroundScope.getValue();
                    final List<HeadphonesEvent> events2 = ((HeadphonesEventState) value2).events;
                    list2 = new ArrayList<Object>();
                    for (final Object next2 : events2) {
                        if (!Objects.equals((HeadphonesEvent) next2, scrollEvent)) {
                            list2.add(next2);
                        }
                    }
                } while (!backgroundScope.compareAndSet(value2, new HeadphonesEventState(list2)));
                final EqualizerView view = equalizerFragment.view;
                // The scroll happens after the event is cleared, so a re-emission of the updated
                // state no longer contains this event and does not scroll again.
                view.profileBinding.profileScrollView.smoothScrollTo(0, 0);
            }
        }
    }

    /** Shows the landing screen's bottom menu (the host's navigation bar). */
    public final void showBottomMenu() {
        ((LandingHostFragment) this.getParentFragment()).showBottomMenu();
    }

    /**
     * Static accessor that lets the listeners and function objects in this package reach the
     * private view model.
     */
    public static final LandingViewModel viewModelOf(final EqualizerFragment equalizerFragment) {
        return equalizerFragment.getViewModel();
    }

    /**
     * The incoming state only gates the update. What is shown is the view model's current
     * connectionState value, and nothing is shown while that value is null.
     */
    public static final void handleConnectionState(final EqualizerFragment equalizerFragment, final ConnectionState connectionState) {
        final int ordinal = connectionState.ordinal();
        if (ordinal == 0 || ordinal == 1) {
            final EqualizerView view = equalizerFragment.view;
            final ConnectionState currentState = (ConnectionState) equalizerFragment.getViewModel().connectionState.getValue();
            if (currentState != null) {
                view.connectionStatus.show(currentState);
            }
        }
    }

    /**
     * Triggers lazy creation on first use; callers need an attached fragment for the view model
     * store to resolve.
     */
    private final LandingViewModel getViewModel() {
        return (LandingViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onPause() {
        super.onPause();
        final EqualizerView view = this.view;
        // Persists the card's settings whenever the screen leaves the foreground; saveEqSettings
        // writes only if the settings are marked modified.
        this.saveEqSettings(view.eqToggleCard.getEqSettingsForStorage());
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Re-renders the last landing state on start, so the screen matches the model even if no
        // new value arrives while the view is visible.
        final ViewState viewState = (ViewState) this.getViewModel().landingState.getValue();
        if (viewState != null) {
            this.renderViewState(viewState);
        }
    }

    public final void renderViewState(final ViewState landingState) {
        Log.d("TelvazaFragment", "Handling view state: " + landingState);
        // Dispatches on the LandingViewState ordinal. Cases 2 and 5 differ only in whether the
        // profile toggle and add button are enabled and whether the EQ card is marked connected.
        // Ordinals beyond 5 leave the view unchanged.
        switch (landingState.landingViewState.ordinal()) {
            case 0: {
                final EqualizerView equalizerView = this.view;
                final ConnectionState connectionState = (ConnectionState) this.getViewModel().connectionState.getValue();
                final String deviceName = this.getViewModel().state.deviceName;
                ((Button) equalizerView.buttonBinder.button).setOnClickListener(new ClickListener(equalizerView, 4));
                equalizerView.bindStatus(LandingViewState.UNCONNECTED, connectionState, deviceName);
                break;
            }
            case 1: {
                final EqualizerView equalizerView4 = this.view;
                final ConnectionState connectionState2 = (ConnectionState) this.getViewModel().connectionState.getValue();
                final String deviceName2 = this.getViewModel().state.deviceName;
                ((Button) equalizerView4.buttonBinder.button).setOnClickListener(new ClickListener(equalizerView4, 5));
                equalizerView4.bindStatus(LandingViewState.DISCONNECTED_NO_CURRENT_PROFILE, connectionState2, deviceName2);
                break;
            }
            case 2: {
                // Current profile shown while the headphones are not connected
                final EqualizerView view = this.view;
                final ProfileData profileData2 = landingState.currentProfile;
                // This state requires a current profile and a known processing flag; either being
                // null throws NullPointerException here.
                Objects.requireNonNull(profileData2);
                final Object value2 = this.getViewModel().processingEnabled.getValue();
                Objects.requireNonNull(value2);
                final boolean booleanValue = (Boolean) value2;
                // The EQ card is shown only when the EQ feature flag from resources is on and the
                // processor reports the equalizer ready. Otherwise it is removed from layout with
                // GONE.
                final boolean equalizerReady = this.getViewModel().equalizerProcessor.isEqualizerReady();
                final ProfileEqualizerBinding profilesCurrentBinding = view.profileBinding;
                final ConstraintLayout currentContainer = profilesCurrentBinding.currentContainer;
                view.transitioner.transitionTo(currentContainer);
                view.bindCurrentProfile(profilesCurrentBinding, profileData2, booleanValue);
                view.setToggleEnabled(booleanValue);
                // Without a connection the profile toggle and add-profile button are displayed but
                // disabled.
                profilesCurrentBinding.personalSoundToggle.setEnabled(false);
                profilesCurrentBinding.addNewProfileButton.setEnabled(false);
                int visibility;
                if (view.eqEnabled && equalizerReady) {
                    visibility = View.VISIBLE;
                }
                else {
                    visibility = View.GONE;
                }
                final EQToggleableCard eqToggleCard = view.eqToggleCard;
                eqToggleCard.setVisibility(visibility);
                // Tells the card the headphones are disconnected, unlike case 5, which passes
                // true.
                eqToggleCard.setIsConnected(false);
                break;
            }
            case 3: {
                final EqualizerView equalizerView2 = this.view;
                final ConstraintLayout noProfilesContainer = equalizerView2.noProfilesBinding.root;
                equalizerView2.transitioner.transitionTo(noProfilesContainer);
                break;
            }
            case 4: {
                final EqualizerView equalizerView3 = this.view;
                final Context context = this.requireContext();
                final Object profiles = this.getViewModel().profiles.getValue();
                Objects.requireNonNull(profiles);
                // Offers the first stored profile for activation; the profiles list must be
                // non-null and non-empty, since CollectionsKt.first throws on an empty list.
                final Object first = CollectionsKt.first((List) profiles);
                final ProfileData profileData = (ProfileData) first;
                final ConnectionStatesBinding profilesNoActiveProfileBinding = equalizerView3.noCurrentBinding;
                final ConstraintLayout noCurrentContainer = profilesNoActiveProfileBinding.container;
                equalizerView3.transitioner.transitionTo(noCurrentContainer);
                final TextView infoText = profilesNoActiveProfileBinding.headerText;
                // Fills the header with the profile name and its creation time formatted for the
                // current context.
                infoText.setText(infoText.getResources().getString(R.string.telvaza_connected_activate_profile_text, profileData.getName(), DateFormats.formatTimestamp(profileData.getCreatedTimestamp(), context)));
                final Button button = profilesNoActiveProfileBinding.primaryButton;
                button.setText(button.getResources().getString(R.string.telvaza_connected_activate_profile_button, profileData.getName()));
                break;
            }
            case 5: {
                // Current profile shown while the headphones are connected
                final EqualizerView equalizerView5 = this.view;
                final ProfileData profileData3 = landingState.currentProfile;
                Objects.requireNonNull(profileData3);
                final Object value4 = this.getViewModel().processingEnabled.getValue();
                Objects.requireNonNull(value4);
                final boolean booleanValue2 = (Boolean) value4;
                final boolean equalizerReady2 = this.getViewModel().equalizerProcessor.isEqualizerReady();
                final ProfileEqualizerBinding profilesCurrentBinding2 = equalizerView5.profileBinding;
                final ConstraintLayout currentContainer2 = profilesCurrentBinding2.currentContainer;
                equalizerView5.transitioner.transitionTo(currentContainer2);
                equalizerView5.bindCurrentProfile(profilesCurrentBinding2, profileData3, booleanValue2);
                equalizerView5.setToggleEnabled(booleanValue2);
                // With a connection both controls become interactive again; this undoes the
                // disabling done in case 2.
                profilesCurrentBinding2.personalSoundToggle.setEnabled(true);
                profilesCurrentBinding2.addNewProfileButton.setEnabled(true);
                int visibility2;
                if (equalizerView5.eqEnabled && equalizerReady2) {
                    // 0 and 8 are View.VISIBLE and View.GONE.
                    visibility2 = 0;
                }
                else {
                    visibility2 = 8;
                }
                final EQToggleableCard eqToggleCard2 = equalizerView5.eqToggleCard;
                eqToggleCard2.setVisibility(visibility2);
                eqToggleCard2.setIsConnected(true);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Writes to the device first and then to local storage. Both writes require EQ support on the
     * device service and eqSettings.isModified, so unmodified settings are never written.
     */
    public final void saveEqSettings(final EQSettings eqSettings) {
        final EqualizerProcessor equalizerProcessor = this.getViewModel().equalizerProcessor;
        final BluetoothConnectionManager connectionManager = equalizerProcessor.connectionManager;
        final IDeviceService deviceService = connectionManager.deviceService;
        // Support is evaluated separately for the device save and for the local save below, so the
        // service can change between the two.
        final boolean b = deviceService != null && deviceService.supportsEqualizerCapability();
        final boolean b2 = eqSettings.isModified;
        if (b && b2) {
            Log.d("EqualizerProcessor", "Saved EQ settings in headphones");
            final IDeviceService deviceService2 = connectionManager.deviceService;
            if (deviceService2 != null) {
                final IEqualizerCapability equalizerCapability = deviceService2.getEqualizerCapability();
                if (equalizerCapability != null) {
                    // Asks the headphones to commit their current EQ; the values themselves were
                    // already pushed through DelegatingFunction's set path.
                    equalizerCapability.save();
                }
            }
        }
        final EqualizerProcessor equalizerProcessor2 = this.getViewModel().equalizerProcessor;
        final BluetoothConnectionManager connectionManager2 = equalizerProcessor2.connectionManager;
        final IDeviceService deviceService3 = connectionManager2.deviceService;
        SavedAudioDevice connectedDevice = null;
        final boolean b3 = deviceService3 != null && deviceService3.supportsEqualizerCapability();
        if (b3 && b2) {
            // Local storage is keyed by the connected device, which is read only when the
            // manager's state equals 3. In any other state connectedDevice stays null and nothing
            // is saved locally.
            if (connectionManager2.state == 3) {
                connectedDevice = connectionManager2.connectedDevice;
            }
            if (connectedDevice != null) {
                EQLocalStorage.saveSettings(connectedDevice, eqSettings);
                Log.d("EqualizerProcessor", "Saved EQ settings locally");
            }
        }
    }

    /**
     * Picks one of three sources in priority order: stored positions when useStoredPositions is
     * set, headphone config values when useHeadphonesValues is set, otherwise a flat default. The
     * graph applies the result on its next draw via postInvalidate.
     */
    public final void updateEqData() {
        Log.v("TelvazaFragment", "updateEqData()");
        final EqualizerView view = this.view;
        EQGraphPoints positions = null;
        final EqData eqData = this.getViewModel().equalizerProcessor.getEqData();
        final EQToggleableCard eqToggleCard = view.eqToggleCard;
        final EQConfigValues headphonesConfig = (EQConfigValues) eqData.headphonesConfig;
        final EQSettings storedSettings = (EQSettings) eqData.storedSettings;
        // Read only for the log line; the branches below read eqData directly.
        final EQConfigValues storedConfig = storedSettings != null ? storedSettings.eqConfig : null;
        Log.v("EQToggleableCard", "updateView(): headphones config=" + headphonesConfig + ", stored=" + storedConfig);
        final boolean useStoredPositions = eqData.useStoredPositions;
        final EQGraph graph = eqToggleCard.graph;
        EQGraphPoints newPositions;
        if (useStoredPositions) {
            final EQSettings eqSettings2 = (EQSettings) eqData.storedSettings;
            if (eqSettings2 != null) {
                positions = eqSettings2.positions;
            }
            Log.d("EQToggleableCard", "Using stored positions=" + positions);
            final EQSettings eqSettings3 = (EQSettings) eqData.storedSettings;
            // If stored positions were requested but no settings exist, the graph is left
            // untouched and does not fall back to another source.
            if (eqSettings3 == null) {
                return;
            }
            newPositions = eqSettings3.positions;
        }
        else {
            // Headphone values set the curve rather than the positions, so needsPositionUpdate is
            // not raised on this path. A null config leaves the graph as it was.
            if (eqData.useHeadphonesValues) {
                Log.d("EQToggleableCard", "Using config from headphones");
                final EQConfigValues eqConfigValues = (EQConfigValues) eqData.headphonesConfig;
                if (eqConfigValues != null) {
                    graph.pendingConfigValues = eqConfigValues;
                    graph.needsCurveUpdate = true;
                    graph.positionsChanged = false;
                    graph.postInvalidate();
                }
                return;
            }
            Log.d("EQToggleableCard", "Init to default config");
            // Five control points evenly spaced across the width at mid-height, for example x =
            // 0.25 at y = 0.5, giving a flat curve.
            newPositions = new EQGraphPoints(new EQPoint(0.0f, 0.5f), new EQPoint(0.25f, 0.5f), new EQPoint(0.5f, 0.5f), new EQPoint(0.75f, 0.5f), new EQPoint(1.0f, 0.5f));
        }
        // positionsChanged is cleared so that positions loaded programmatically are not treated as
        // a user edit.
        graph.needsPositionUpdate = true;
        graph.pendingPositions = newPositions;
        graph.positionsChanged = false;
        graph.postInvalidate();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        final EqualizerActions actions = new EqualizerActions(this);
        final ProfileActions profileActions = new ProfileActions(this);
        // Resource flag that, together with equalizer readiness, decides whether the EQ card is
        // shown in renderViewState.
        final boolean boolean1 = this.getResources().getBoolean(R.bool.eq_enabled);
        this.view = new EqualizerView(inflater, viewGroup, actions, profileActions, boolean1);
        // Without the profile service no state observers are registered, so the screen keeps its
        // initial layout while the EQ wiring below still proceeds.
        if (!Aspen.getManager().supportsProfileService()) {
            Log.e("TelvazaFragment", "Telvaza Personal Sound not supported, no such functionality from here.");
        }
        else {
            this.getViewModel().landingState.observe(this.getViewLifecycleOwner(), new ObserverWrapper(4, new EqualizerObserver(this, 2)));
            this.getViewModel().processingEnabled.observe(this.getViewLifecycleOwner(), new ObserverWrapper(4, new EqualizerObserver(this, 3)));
            this.getViewModel().connectionState.observe(this.getViewLifecycleOwner(), new ObserverWrapper(4, new EqualizerObserver(this, 4)));
        }
        final ViewGroupTransitioner touchController = this.touchController;
        // touchController must be assigned before onCreateView. If it is null, the graph gets no
        // ball controller, no reset action and no EQ observers.
        if (touchController == null) {
            Log.e("TelvazaFragment", "No touch event controller is set, can't setup EQ view!");
        }
        else {
            final EqualizerView view = this.view;
            final ScrollView profileScrollView = view.profileBinding.profileScrollView;
            // Registers the scroll view with the shared touch controller so that drags on the EQ
            // graph and scrolling of the page can be told apart. onDestroyView unregisters it.
            touchController.scrollViews.add(profileScrollView);
            final EqualizerActions viewActions = view.actions;
            // Id 0 pushes live values to the headphones while dragging, and id 1 is the save
            // callback used when the card reports an EQ change.
            final DelegatingFunction setEqConfig = new DelegatingFunction(0, viewActions);
            final DelegatingFunction saveEqConfig = new DelegatingFunction(1, viewActions);
            final EQToggleableCard eqToggleCard = view.eqToggleCard;
            eqToggleCard.onEqChanged = saveEqConfig;
            final EQGraphBall leftBall = eqToggleCard.leftBall;
            final EQGraphBall middleBall = eqToggleCard.middleBall;
            final EQGraphBall rightBall = eqToggleCard.rightBall;
            final SeekBar sliderBar = eqToggleCard.sliderBar;
            final View tooltip = eqToggleCard.tooltipView;
            final TextView tooltipText = eqToggleCard.tooltipText;
            final EQSaveConfigFunction eqInteractionHelperData = new EQSaveConfigFunction(eqToggleCard);
            final EQGraph graph = eqToggleCard.graph;
            // The ball controller receives the three graph balls, the slider, the tooltip views,
            // the touch controller and both callbacks, and binds them to the graph's bridge.
            graph.ballController = new EqualizerBallController(new EQInteractionHelperData(leftBall, middleBall, rightBall, sliderBar, touchController, tooltip, tooltipText, setEqConfig, eqInteractionHelperData), graph.bridge);
            eqToggleCard.setResetPositions(new EqResetAction(viewActions));
            // Refreshes the graph whenever the processor publishes a new EQ configuration or new
            // positions, tied to the view's lifecycle.
            this.getViewModel().equalizerProcessor.eqConfigLiveData.observe(this.getViewLifecycleOwner(), new ObserverWrapper(4, new EqualizerObserver(this, 0)));
            this.getViewModel().equalizerProcessor.eqPositionsLiveData.observe(this.getViewLifecycleOwner(), new ObserverWrapper(4, new EqualizerObserver(this, 1)));
        }
        // Runs once at creation regardless of support, so the graph starts from stored, headphone
        // or default values.
        this.updateEqData();
        // Collects both the connection flow and the pending scroll-event flow while the view
        // lifecycle is active, and feeds each item to handleEvent through DelegatingFunction id 2.
        AppHelpers.collectInLifecycle(this.getViewLifecycleOwner(), Arrays.asList(new Flow[] { this.getViewModel().equalizerProcessor.connectionFlow, this.getViewModel().backgroundScope }), new DelegatingFunction(2, this));
        final EqualizerView view2 = this.view;
        final View root = view2.screenBinding.root;
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The host's touch controller outlives this view, so the view's scroll view leaves it.
        if (this.touchController != null) {
            // Uses the view created in onCreateView; the scroll view is removed only when a
            // controller was set, matching where it was added.
            this.touchController.scrollViews.remove(this.view.profileBinding.profileScrollView);
        }
    }
}
