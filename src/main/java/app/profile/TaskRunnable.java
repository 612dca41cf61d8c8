/*
 * Bundles many unrelated callbacks into one Runnable whose run method branches on kind and casts
 * target and payload to the types that branch expects. Kind 0 chains SerialExecutor's queue; the
 * other branches forward a font or device list to a listener, apply fragment container operations,
 * rethrow a strict-mode violation, post a delayed StartupTask, switch activities, push
 * calibration, profile, ANC and equalizer events into view-model LiveData and flows, and open a
 * Bluetooth RFCOMM socket. The creator must pair each kind with the target and payload types its
 * branch casts to, and any value without its own case takes the default equalizer branch.
 */
package app.profile;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Ref;

import app.bluetooth.BluetoothConnectionManager;
import app.bluetooth.BredrConnectionManager;
import app.bluetooth.ConnectionListener;
import app.bluetooth.SavedAudioDevice;
import app.bluetooth.SocketReaderThread;
import app.calibration.CalibrationViewModel;
import app.util.Assertions;
import kotlinx.coroutines.CoroutineScope;
import app.events.ActivatedEvent;
import app.events.AncModeEvent;
import events.CalibrationEvent;
import app.events.ClearedEvent;
import app.events.DeactivatedEvent;
import app.events.DifferingRemoteProfileEvent;
import app.events.EqualizerSavedEvent;
import app.events.EqualizerSyncedEvent;
import app.events.ExistingRemoteProfileEvent;
import app.events.NewRemoteProfileEvent;
import app.events.NoRemoteProfileEvent;
import app.events.PressedNoEvent;
import app.events.ProfilesChangedEvent;
import app.events.RemoteProfileEvent;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.fragment.FragmentException;
import app.fragment.FragmentPolicies;
import app.fragment.SessionRegistry;
import app.landing.LandingViewModel;
import app.processors.DeviceCapabilityProcessor;
import app.processors.EqualizerProcessor;
import app.startup.Handlers;
import app.startup.StartupTask;
import app.ui.handlers.ContainerOperation;
import app.ui.handlers.DefaultEffectsController;
import app.ui.handlers.EffectsController;
import app.ui.handlers.OperationState;
import app.ui.handlers.EffectsGroup;
import app.ui.handlers.OperationInfo;

import com.telvaza.app.StartActivity;
import com.telvaza.aspen.AncMode;
import com.telvaza.aspen.IDeviceService;
import com.telvaza.aspen.IEqualizerCapability;
import com.telvaza.aspen.IProfileCapability;
import com.telvaza.aspen.ProfileData;

import ui.StateUpdater;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.UUID;

// One runnable class for many small tasks; the kind selects which one runs.
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run; 0 is used by SerialExecutor.execute, and any value with no case
     * of its own runs the default branch, which reads target as an equalizer event name.
     */
    public final int kind;
    /**
     * First value the branch uses, usually the receiver such as a SerialExecutor, controller or
     * view model; for kinds 10 and 16 it is the data object and for the default branch a String,
     * and kind 10 and 16 allow it to be null.
     */
    public final Object target;
    /**
     * Second value, usually the argument, such as the wrapped task for kind 0; kinds 10, 11 and 16
     * and the default branch put the view model or processor here instead.
     */
    public final Object payload;

    /**
     * Parameter order is target, kind, payload, unlike the field order; SerialExecutor passes
     * itself, 0 and the submitted task.
     */
    public TaskRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                SerialExecutor serialExecutor = (SerialExecutor) target;
                Runnable runnable = (Runnable) payload;
                // getClass throws NullPointerException on a null executor before the task runs.
                serialExecutor.getClass();
                // The finally block hands control back to the executor even when the task throws,
                // so one failing task does not stall the queue; the exception itself still leaves
                // run.
                try {
                    runnable.run();
                    return;
                } finally {
                    serialExecutor.scheduleNext();
                }
            }
            // Hands the loaded Typeface to the waiting font callback.
            case 1:
                ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) payload);
                return;
            // Applies one fragment container operation through the effects controller.
            case 2: {
                EffectsController controller = (DefaultEffectsController) target;
                ContainerOperation operation = (ContainerOperation) payload;
                Assertions.checkNotNull("this$0", controller);
                Assertions.checkNotNull("$operation", operation);
                controller.applyOperation(operation);
                return;
            }
            case 3: {
                EffectsGroup group = (EffectsGroup) target;
                ViewGroup container = (ViewGroup) payload;
                Assertions.checkNotNull("this$0", group);
                Assertions.checkNotNull("$container", container);
                // Walks every operation of the group and applies its state to the container
                // through OperationState.apply.
                Iterator it = group.operations.iterator();
                while (it.hasNext()) {
                    ContainerOperation operation = (ContainerOperation) ((OperationInfo) it.next()).operation;
                    View view = operation.fragment.rootView;
                    // Operations whose fragment has no root view are skipped rather than applied.
                    if (view != null) {
                        OperationState.apply(operation.context, view, container);
                    }
                }
                return;
            }
            case 5: {
                String message = (String) target;
                FragmentException violation = (FragmentException) payload;
                SessionRegistry sessionRegistry = FragmentPolicies.instance;
                Assertions.checkNotNull("$violation", violation);
                // Logs the violation with the given message, then rethrows it, so this branch
                // never returns normally and the exception reaches whatever thread runs the task.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + message, violation);
                throw violation;
            }
            case 6: {
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) target;
                Context appContext = (Context) payload;
                profileInstallerInitializer.getClass();
                // On API 28 (P) and newer the main-looper handler comes from Handlers.createAsync;
                // older versions use a plain Handler on the main looper.
                Handler handler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Handlers.createAsync(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // Start the task after a random delay of 5 to 6 seconds.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                // nextInt(Math.max(1000, 1)) is nextInt(1000), giving 0 to 999; a draw of 437
                // posts the StartupTask with the app context 5437 ms later.
                handler.postDelayed(new StartupTask(appContext, 0), nextInt + 5000);
                return;
            }
            case 7: {
                StartActivity activity = (StartActivity) target;
                Class firstActivityClass = (Class) payload;
                int stability = StartActivity.STABILITY;
                Assertions.checkNotNull("this$0", activity);
                Assertions.checkNotNull("$firstActivityClass", firstActivityClass);
                // Opens the first activity; overridePendingTransition(0, 0) then suppresses the
                // switch animation and finish removes this activity, so Back does not return to
                // it.
                activity.startActivity(new Intent(activity, firstActivityClass));
                activity.overridePendingTransition(0, 0);
                activity.finish();
                return;
            }
            case 8: {
                CalibrationViewModel viewModel = (CalibrationViewModel) target;
                PressedNoEvent event = (PressedNoEvent) payload;
                Assertions.checkNotNull("this$0", viewModel);
                Assertions.checkNotNull("$event", event);
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                MutableStateFlow pressedNoFlow = viewModel.pressedNoFlow;
                Assertions.checkNotNull("<this>", pressedNoFlow);
                // Emits the event into pressedNoFlow through a StateUpdater coroutine started in
                // the view model's scope.
                Assertions.launch(scope, null, new StateUpdater(pressedNoFlow, event, null), 3);
                return;
            }
            case 9: {
                CalibrationViewModel viewModel = (CalibrationViewModel) target;
                CalibrationEvent event = (CalibrationEvent) payload;
                Assertions.checkNotNull("this$0", viewModel);
                Assertions.checkNotNull("$event", event);
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                MutableStateFlow pressedYesFlow = viewModel.pressedYesFlow;
                Assertions.checkNotNull("<this>", pressedYesFlow);
                // Same path as kind 8, but for pressedYesFlow and any CalibrationEvent.
                Assertions.launch(scope, null, new StateUpdater(pressedYesFlow, event, null), 3);
                return;
            }
            // Reacts to a newly added profile; profileData may be null, in which case it is logged
            // as null and never activated.
            case 10: {
                ProfileData profileData = (ProfileData) target;
                LandingViewModel viewModel = (LandingViewModel) payload;
                Assertions.checkNotNull("this$0", viewModel);
                Log.d("LandingViewModel", "New profile added: " + (profileData != null ? profileData.getName() : null));
                // Nothing beyond the log happens unless ensureConnected reports a connection.
                if (viewModel.ensureConnected()) {
                    viewModel.refreshProfiles();
                    BluetoothConnectionManager controller = viewModel.aspenController;
                    IProfileCapability profileCapability = controller.deviceService.getProfileCapability();
                    ProfileData remoteProfile = profileCapability != null ? profileCapability.getRemoteProfile() : null;
                    // When the headset already holds a profile with the same id, the new profile
                    // is only selected and processingEnabled mirrors the device's processing flag,
                    // or null without a profile capability; no activation and no
                    // ProfilesChangedEvent follow.
                    if (remoteProfile != null && remoteProfile.idEquals(profileData)) {
                        LandingViewModel.selectProfile(viewModel, profileData != null ? profileData.getId() : null);
                        IProfileCapability profileCapability2 = controller.deviceService.getProfileCapability();
                        viewModel.processingEnabled.setValue(profileCapability2 != null ? Boolean.valueOf(profileCapability2.processingOn()) : null);
                        return;
                    }
                    // Otherwise the new profile is activated on the device and
                    // ProfilesChangedEvent is emitted into the backgroundScope flow from the view
                    // model's coroutine scope.
                    if (profileData != null) {
                        viewModel.activateProfile(profileData);
                    }
                    ProfilesChangedEvent changedEvent = ProfilesChangedEvent.instance;
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    MutableStateFlow backgroundScope = viewModel.backgroundScope;
                    Assertions.checkNotNull("<this>", backgroundScope);
                    Assertions.launch(scope, null, new StateUpdater(backgroundScope, changedEvent, null), 3);
                }
                return;
            }
            case 11: {
                AncModeEvent anc = (AncModeEvent) target;
                LandingViewModel viewModel = (LandingViewModel) payload;
                Assertions.checkNotNull("$event", anc);
                Assertions.checkNotNull("this$0", viewModel);
                AncMode ancMode = anc.mode;
                Log.d("LandingViewModel", "ANC mode received from headset: " + ancMode);
                viewModel.ancMode.setValue(ancMode);
                return;
            }
            case 12: {
                // Mirrors a headset profile event into the landing view model: profiles are
                // refreshed first, then the event's subtype decides the processing flag and the
                // selection.
                LandingViewModel viewModel = (LandingViewModel) target;
                RemoteProfileEvent event = (RemoteProfileEvent) payload;
                Assertions.checkNotNull("this$0", viewModel);
                Assertions.checkNotNull("$event", event);
                viewModel.refreshProfiles();
                String profileId = null;
                MutableLiveData processingEnabled = viewModel.processingEnabled;
                // Only the activated and existing-profile branches fall through to selectProfile
                // below; every other branch returns on its own.
                if (event instanceof ActivatedEvent) {
                    ProfileData profile = ((ActivatedEvent) event).profile;
                    Log.d("LandingViewModel", "Profile has been activated in Headset: " + (profile != null ? profile.getName() : null));
                    processingEnabled.setValue(Boolean.TRUE);
                    if (profile != null) {
                        profileId = profile.getId();
                    }
                } else if (event instanceof DeactivatedEvent) {
                    // The lookup only supplies a name for the log; a profile unknown locally logs
                    // null, and processing is turned off either way.
                    ProfileData profile = viewModel.findProfileById(((DeactivatedEvent) event).profileId);
                    String profileName = null;
                    if (profile != null) {
                        profileName = profile.getName();
                    }
                    Log.d("LandingViewModel", "Profile has been deactivated in Headset: " + profileName);
                    processingEnabled.setValue(Boolean.FALSE);
                    return;
                } else if (event instanceof ClearedEvent) {
                    // Turns processing off and drops the current selection for a profile removed
                    // on the headset.
                    processingEnabled.setValue(Boolean.FALSE);
                    LandingViewModel.clearCurrentProfile(viewModel);
                    Log.d("LandingViewModel", "Profile with id: " + ((ClearedEvent) event).profileId + " has been removed in Headset");
                    return;
                } else if (event instanceof DifferingRemoteProfileEvent) {
                    Log.d("LandingViewModel", "Remote profile exists locally but is different in Headset: " + ((DifferingRemoteProfileEvent) event).profile.getName());
                    IDeviceService deviceService = viewModel.aspenController.deviceService;
                    if (deviceService != null) {
                        IProfileCapability profileCapability = deviceService.getProfileCapability();
                        if (profileCapability != null) {
                            // Takes the headset's version of the profile and activates it; each
                            // step is skipped when the device service, capability or remote
                            // profile is null, and the list is refreshed again afterwards in every
                            // case.
                            profileCapability.acceptProfile();
                            ProfileData remoteProfile = profileCapability.getRemoteProfile();
                            if (remoteProfile != null) {
                                viewModel.activateProfile(remoteProfile);
                            }
                        }
                    }
                    viewModel.refreshProfiles();
                    return;
                } else if (event instanceof ExistingRemoteProfileEvent) {
                    ExistingRemoteProfileEvent existingRemoteProfileEvent = (ExistingRemoteProfileEvent) event;
                    ProfileData profile = viewModel.findProfileById(existingRemoteProfileEvent.profileId);
                    Log.d("LandingViewModel", "Remote profile exists in local profile set: " + (profile != null ? profile.getName() : null) + ", apsOn: " + existingRemoteProfileEvent.apsOn);
                    // The headset's apsOn flag becomes the processing flag; for example apsOn
                    // false with a known id sets false and selects that id, while an unknown id
                    // selects null.
                    processingEnabled.setValue(Boolean.valueOf(existingRemoteProfileEvent.apsOn));
                    if (profile != null) {
                        profileId = profile.getId();
                    }
                } else if (event instanceof NewRemoteProfileEvent) {
                    Log.d("LandingViewModel", "Remote profile does not exist locally: " + ((NewRemoteProfileEvent) event).profile.getName());
                    // An unknown remote profile is forwarded as the event itself into the
                    // coroutineScope flow; nothing is selected here.
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    MutableStateFlow coroutineScope = viewModel.coroutineScope;
                    Assertions.checkNotNull("<this>", coroutineScope);
                    Assertions.launch(scope, null, new StateUpdater(coroutineScope, event, null), 3);
                    return;
                } else {
                    // No remote profile turns processing off and clears the selection; any other
                    // subtype stops after the refresh.
                    if (event instanceof NoRemoteProfileEvent) {
                        Log.d("LandingViewModel", "There is no remote profile");
                        processingEnabled.setValue(Boolean.FALSE);
                        LandingViewModel.clearCurrentProfile(viewModel);
                    }
                    return;
                }
                // profileId may be null here, when the activated profile is null or the existing
                // id is not found locally.
                LandingViewModel.selectProfile(viewModel, profileId);
                return;
            }
            case 13: {
                Ref.ObjectRef routeTarget = (Ref.ObjectRef) target;
                Activity activity = (Activity) payload;
                Assertions.checkNotNull("$targetActivity", routeTarget);
                Assertions.checkNotNull("$activity", activity);
                // The target class may be null; the activity is then finished without starting
                // anything else.
                Class targetClass = (Class) routeTarget.element;
                if (targetClass != null) {
                    activity.startActivity(new Intent(activity, (Class<?>) targetClass));
                }
                activity.finish();
                return;
            }
            case 14: {
                BredrConnectionManager bredrConnectionManager = (BredrConnectionManager) target;
                SavedAudioDevice savedAudioDevice = (SavedAudioDevice) payload;
                app.bluetooth.BredrCallbacks callbacks = bredrConnectionManager.callbacks;
                // A non-null socket means a connection exists or is being made, so a second
                // request is refused with only a log.
                if (bredrConnectionManager.socket != null) {
                    Log.e("c3.f", "Already connected, can't connect again...");
                    return;
                }
                BluetoothManager bluetoothManager = (BluetoothManager) bredrConnectionManager.bluetoothManager;
                // Discovery is cancelled before connecting because an ongoing discovery slows an
                // RFCOMM connection.
                bluetoothManager.getAdapter().cancelDiscovery();
                BluetoothDevice remoteDevice = bluetoothManager.getAdapter().getRemoteDevice(savedAudioDevice.getAddress());
                UUID bredrServiceUuid = savedAudioDevice.getBredrServiceUuid();
                BluetoothSocket bluetoothSocket;
                try {
                    // The socket is stored before connect so a concurrent request sees it and is
                    // refused; if creation throws, the field stays null and the listener gets
                    // onConnectFailed.
                    bluetoothSocket = bredrConnectionManager.socket = remoteDevice.createInsecureRfcommSocketToServiceRecord(bredrServiceUuid);
                } catch (IOException e) {
                    Log.e("c3.f", "Failed to setup socket for " + bredrServiceUuid);
                    callbacks.onConnectFailed();
                    return;
                }
                try {
                    // connect blocks until the link is made or fails, so this branch must run off
                    // the main thread.
                    bluetoothSocket.connect();
                } catch (IOException e) {
                    Log.e("c3.f", "Failed to connect socket on " + bredrServiceUuid + ": " + e.getMessage());
                    callbacks.onConnectFailed();
                    // Closing and clearing the socket after a failed connect lets a later request
                    // try again.
                    try {
                        bluetoothSocket.close();
                    } catch (IOException ignored) {
                    }
                    bredrConnectionManager.socket = null;
                    return;
                }
                // On success a SocketReaderThread takes over the socket held in the manager's
                // field.
                bredrConnectionManager.connectionThread = new SocketReaderThread(bredrConnectionManager, bredrConnectionManager.socket);
                bredrConnectionManager.connectionThread.start();
                return;
            }
            case 15:
                ((ConnectionListener) target).onDevicesListed((List) payload);
                return;
            case 16: {
                AncMode ancMode = (AncMode) target;
                DeviceCapabilityProcessor processor = (DeviceCapabilityProcessor) payload;
                Assertions.checkNotNull("this$0", processor);
                // A null mode from the device is only logged; otherwise an AncModeEvent is queued
                // and flush is called.
                if (ancMode != null) {
                    Log.d("DeviceCapabilityProcessor", "Setting ANC mode event: " + ancMode);
                    processor.events.add(new AncModeEvent(ancMode));
                    processor.flush();
                    return;
                }
                Log.e("DeviceCapabilityProcessor", "Unable to fetch ANC mode");
                return;
            }
            // Every kind without its own case lands here; target is matched against the
            // equalizer's observable event names in turn, and the first match wins.
            default: {
                String eventType = (String) target;
                EqualizerProcessor dispatcher = (EqualizerProcessor) payload;
                Assertions.checkNotNull("this$0", dispatcher);
                MutableLiveData activeState = dispatcher.activeState;
                // Activate and deactivate confirmations set activeState to true or false; the
                // bypass pair below does the same for bypassState.
                if (Assertions.areEqual(eventType, IEqualizerCapability.getObservableEventActivateConfirmation())) {
                    Log.d("EqualizerProcessor", "EQ activated");
                    activeState.setValue(Boolean.TRUE);
                    return;
                }
                if (Assertions.areEqual(eventType, IEqualizerCapability.getObservableEventDeactivateConfirmation())) {
                    Log.d("EqualizerProcessor", "EQ deactivated");
                    activeState.setValue(Boolean.FALSE);
                    return;
                }
                MutableLiveData bypassState = dispatcher.bypassState;
                if (Assertions.areEqual(eventType, IEqualizerCapability.getObservableEventBypassed())) {
                    Log.d("EqualizerProcessor", "EQ bypassed");
                    bypassState.setValue(Boolean.TRUE);
                    return;
                }
                if (Assertions.areEqual(eventType, IEqualizerCapability.getObservableEventBypassRemoved())) {
                    Log.d("EqualizerProcessor", "EQ bypass removed");
                    bypassState.setValue(Boolean.FALSE);
                    return;
                }
                CoroutineScope coroutineScope = dispatcher.coroutineScope;
                MutableStateFlow stateFlow = dispatcher.stateFlow;
                // A save confirmation only emits EqualizerSavedEvent into stateFlow through a
                // coroutine in the processor's scope.
                if (Assertions.areEqual(eventType, IEqualizerCapability.getObservableEventSaveConfirmation())) {
                    Log.d("EqualizerProcessor", "EQ settings saved in headphones");
                    EqualizerSavedEvent savedEvent = EqualizerSavedEvent.instance;
                    Assertions.checkNotNull("<this>", stateFlow);
                    Assertions.checkNotNull("coroutineScope", coroutineScope);
                    Assertions.launch(coroutineScope, null, new StateUpdater(stateFlow, savedEvent, null), 3);
                    return;
                }
                if (Assertions.areEqual(eventType, IEqualizerCapability.getObservableEventSyncComplete())) {
                    Log.d("EqualizerProcessor", "EQ sync complete");
                    // After a sync both LiveData values are reread from the device's equalizer
                    // capability, null when it has none, before EqualizerSyncedEvent is emitted.
                    BluetoothConnectionManager connectionManager = dispatcher.connectionManager;
                    IEqualizerCapability equalizerCapability = connectionManager.deviceService.getEqualizerCapability();
                    activeState.setValue(equalizerCapability != null ? Boolean.valueOf(equalizerCapability.isActivated()) : null);
                    IEqualizerCapability equalizerCapability2 = connectionManager.deviceService.getEqualizerCapability();
                    bypassState.setValue(equalizerCapability2 != null ? Boolean.valueOf(equalizerCapability2.isBypassed()) : null);
                    EqualizerSyncedEvent syncedEvent = EqualizerSyncedEvent.instance;
                    Assertions.checkNotNull("<this>", stateFlow);
                    Assertions.checkNotNull("coroutineScope", coroutineScope);
                    Assertions.launch(coroutineScope, null, new StateUpdater(stateFlow, syncedEvent, null), 3);
                    return;
                }
                // A set confirmation is accepted silently; only names matching none of the checks
                // reach the warning below.
                if (Assertions.areEqual(eventType, IEqualizerCapability.getObservableEventSetConfirmation())) {
                    return;
                }
                Log.w("EqualizerProcessor", "Unknown event: " + eventType);
                return;
            }
        }
    }
}
