/*
 * Receives UI events for one of four screens (calibration fragment, landing activity, headphones
 * fragment or scanning activity), chosen by kind, and applies them. invoke casts the argument and
 * passes it to handleUiEvent. handleUiEvent casts the bound receiver to that screen's type and
 * updates its views, dialogs, navigation or device adapter according to the event subtype. After
 * handling, the calibration, landing and scanning branches remove the event from a pending-event
 * list kept in a view model's MutableStateFlow, using a compare-and-set retry loop. The headphones
 * branch hands the whole event to HeadphonesFragment.consumeEvent instead.
 */
package app.calibration;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import adapters.DeviceAdapter;

import app.bluetooth.SavedAudioDevice;

import app.card.CustomSnackbar;
import app.card.DialogContent;

import app.util.Assertions;

import com.telvaza.app.features.calibration.CalibrationFragment;
import com.telvaza.app.features.landing.LandingActivity;
import com.telvaza.app.features.permissions.PermissionsActivity;
import com.telvaza.app.features.permissions.PermissionsLegacyActivity;
import com.telvaza.app.features.scan.ScanningActivity;
import com.freshnrebel.apps.personalsound.R;

import kotlin.Unit;

import app.databinding.AbstractDevicesBinding;
import app.databinding.AbstractHearingCalibrationBinding;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import events.CalibrationEvent;
import events.CalibrationFinished;
import events.CalibrationHint;
import events.CalibrationInterrupted;
import events.CalibrationPaused;
import events.CalibrationStarted;
import events.CalibrationState;
import events.ConnectFailed;
import events.Connected;
import events.ConnectedState;
import events.Connecting;
import events.DevicesFound;
import events.DisconnectedState;
import app.headphones.HeadphonesEvent;
import app.headphones.HeadphonesEventState;
import events.IgnoredScanEvent;
import app.events.NewRemoteProfileEvent;
import events.NothingFound;
import events.PermissionsRequired;
import events.ReconnectFailed;
import app.events.RemoteProfileEvent;
import events.RightEarStarted;
import events.ScanEvent;
import events.ScanStarted;
import events.SnackbarHint;
import events.UnhandledScanEvent;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

import lambdas.BoundMethodReference;

import app.ui.graphics.AppHelpers;

import app.headphones.DelayedTask;
import app.headphones.HeadphonesFragment;

import app.landing.LandingViewModel;
import app.landing.ProfileDialogListener;

import messages.MessageResolver;


import app.scan.ScanViewModel;

import ui.Idle;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * The instance carries the screen object as its receiver, and handleUiEvent reads it back by
 * casting it to the type that kind selects.
 */
public final class UiEventCollector extends BoundMethodReference implements Function1 {
    /**
     * Fixed at construction. In handleUiEvent, 0, 1 and 2 have their own branches, and every other
     * value takes the scanning branch.
     */
    public final int kind;

    // kind picks the collectUiEvent owner: 0 calibration, 1 landing, 2 headphones, 3 scanning
    public UiEventCollector(int i, Object obj) {
        // The arity 1, the method name and the JVM descriptor describe a collectUiEvent method
        // taking one event and returning void. Any kind other than 1, 2 or 3 declares the
        // calibration fragment as owner.
        super(1, obj, i == 1 ? LandingActivity.class : i == 2 ? HeadphonesFragment.class : i == 3 ? ScanningActivity.class : CalibrationFragment.class, "collectUiEvent", "collectUiEvent(Lcom/telvaza/app/base/ViewModelUiEvent;)V");
        this.kind = i;
    }

    /**
     * Every kind forwards the same way and returns Unit.INSTANCE, so callers always get a
     * non-null result. An argument that is not a HeadphonesEvent fails at the cast with a
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // The switch makes no difference here; per-screen behaviour lives entirely in
        // handleUiEvent.
        switch (this.kind) {
            case 0:
                handleUiEvent((HeadphonesEvent) obj);
                return unit;
            case 1:
                handleUiEvent((HeadphonesEvent) obj);
                return unit;
            case 2:
                handleUiEvent((HeadphonesEvent) obj);
                return unit;
            default:
                handleUiEvent((HeadphonesEvent) obj);
                return unit;
        }
    }

    /**
     * Applies one event to the screen bound as receiver, which must be an instance of the type
     * matching kind, or the cast throws ClassCastException. An event type that a branch does not
     * recognise returns without effect and is not removed from any pending list.
     */
    public final void handleUiEvent(HeadphonesEvent p0) {
        Iterable iterable;
        Iterable iterable2;
        Iterable iterable3;
        Iterable iterable4;
        // Each case ends in a return, so no branch falls through into the next one.
        switch (this.kind) {
            case 0:
                Assertions.checkParameterNotNull("p0", p0);
                // The cast ties kind 0 to a CalibrationFragment receiver.
                CalibrationFragment calibrationFragment = (CalibrationFragment) receiver;
                int flags = CalibrationFragment.DEFAULT_FLAGS;
                calibrationFragment.getClass();
                // Every CalibrationEvent subtype reaches the pressedYesFlow removal after the
                // if-else chain, including subtypes that no branch matches.
                if (p0 instanceof CalibrationEvent) {
                    CalibrationEvent calibrationEvent = (CalibrationEvent) p0;
                    if (calibrationEvent instanceof CalibrationStarted) {
                        // The flag is set before the binding is read, so it is already true even
                        // if the binding check below throws.
                        calibrationFragment.isCalibrating.set(true);
                        AbstractHearingCalibrationBinding abstractHearingCalibrationBinding = calibrationFragment.calibrationBinding;
                        // calibrationBinding is late-initialized. If throwUninitializedProperty
                        // ever returns, throw null raises a NullPointerException, so code after
                        // the check never runs with a null binding. The same pattern guards every
                        // binding and adapter read below.
                        if (abstractHearingCalibrationBinding == null) {
                            Assertions.throwUninitializedProperty("calibrationBinding");
                            throw null;
                        }
                        abstractHearingCalibrationBinding.animationView.playAnimation();
                        // When readyToStart is false, the buttons are enabled from a fresh read of
                        // the binding. calibrationViews must already be set at that point, or the
                        // check reports it under the name testCalibrationHelper.
                        if (!calibrationFragment.readyToStart.get()) {
                            AbstractHearingCalibrationBinding abstractHearingCalibrationBinding2 = calibrationFragment.calibrationBinding;
                            if (abstractHearingCalibrationBinding2 == null) {
                                Assertions.throwUninitializedProperty("calibrationBinding");
                                throw null;
                            }
                            calibrationFragment.enableButtons(abstractHearingCalibrationBinding2);
                            if (calibrationFragment.calibrationViews == null) {
                                Assertions.throwUninitializedProperty("testCalibrationHelper");
                                throw null;
                            }
                        }
                    } else if (calibrationEvent instanceof CalibrationPaused) {
                        AbstractHearingCalibrationBinding abstractHearingCalibrationBinding3 = calibrationFragment.calibrationBinding;
                        if (abstractHearingCalibrationBinding3 == null) {
                            Assertions.throwUninitializedProperty("calibrationBinding");
                            throw null;
                        }
                        // Pausing only stops the animation; isCalibrating stays true.
                        abstractHearingCalibrationBinding3.animationView.pauseAnimation();
                    } else if (calibrationEvent instanceof RightEarStarted) {
                        AbstractHearingCalibrationBinding abstractHearingCalibrationBinding4 = calibrationFragment.calibrationBinding;
                        if (abstractHearingCalibrationBinding4 == null) {
                            Assertions.throwUninitializedProperty("calibrationBinding");
                            throw null;
                        }
                        // Only the animation asset and the progress color change in this branch;
                        // playAnimation is not called here.
                        abstractHearingCalibrationBinding4.animationView.setAnimation("rightEarAnim.json");
                        abstractHearingCalibrationBinding4.progressBar.setProgressColor(R.color.calibration_progress_right);
                    } else if (calibrationEvent instanceof CalibrationFinished) {
                        // The flag is set first, so it is already true while resetCalibrationUi
                        // runs and when navigation starts.
                        calibrationFragment.calibrationCompleted = true;
                        calibrationFragment.resetCalibrationUi();
                        // ActionOnlyNavDirections carries no arguments, so the save-profile
                        // destination receives only the action id.
                        NavHostFragment.findNavController(calibrationFragment).navigate(new ActionOnlyNavDirections(R.id.action_calibration_to_save_profile));
                    } else if (calibrationEvent instanceof CalibrationInterrupted) {
                        calibrationFragment.onCalibrationInterrupted();
                    } else if ((calibrationEvent instanceof DisconnectedState) || (calibrationEvent instanceof ConnectedState)) {
                        Log.d("CalibrationFragment", "onCalibrationDisconnected");
                        calibrationFragment.resetCalibrationUi();
                        Resources resources = calibrationFragment.getResources();
                        Assertions.checkExpressionNotNull("getResources(...)", resources);
                        // Only the second button text and the second listener (exit, listener kind
                        // 7) are supplied; the first text and listener slots are null.
                        DialogContent dialogContent = new DialogContent(resources.getString(R.string.hearing_calibration_reconnecting), resources.getString(R.string.hearing_calibration_reconnecting_text), null, resources.getString(R.string.hearing_calibration_exit_button), null, new CalibrationClickListener(calibrationFragment, 7), R.drawable.vector_connection_lost, true, 20);
                        // The two flags here are the reverse of the pair used for the reconnected
                        // and failed dialogs below.
                        calibrationFragment.showDialog(dialogContent, false, true);
                    } else if (calibrationEvent instanceof CalibrationState) {
                        // The reconnect timeout task posts this same CalibrationState instance
                        // when the device service reports an OK link.
                        Log.d("CalibrationFragment", "onCalibrationReconnectSuccessful");
                        // The success dialog is shown only while a current dialog exists and is
                        // visible; otherwise the event is just logged, and it is still removed
                        // from the pending list.
                        Fragment baseFragment = calibrationFragment.currentDialog;
                        if (baseFragment != null && baseFragment.isVisible()) {
                            Resources resources2 = calibrationFragment.getResources();
                            Assertions.checkExpressionNotNull("getResources(...)", resources2);
                            // The start and exit texts sit in the same positions as listener kinds
                            // 10 and 11.
                            DialogContent dialogContent2 = new DialogContent(resources2.getString(R.string.hearing_calibration_reconnected_title), resources2.getString(R.string.hearing_calibration_reconnected_text), resources2.getString(R.string.start), resources2.getString(R.string.hearing_calibration_exit_button), new CalibrationClickListener(calibrationFragment, 10), new CalibrationClickListener(calibrationFragment, 11), R.drawable.vector_connection_solved, false, 128);
                            calibrationFragment.showDialog(dialogContent2, true, false);
                        } else {
                            Log.e("CalibrationFragment", "No reconnect dialog visible?");
                        }
                    } else if (calibrationEvent instanceof ReconnectFailed) {
                        // The reconnect timeout task posts this ReconnectFailed instance when the
                        // service is missing or reports no working link.
                        Log.d("CalibrationFragment", "onCalibrationReconnectFailed");
                        Fragment baseFragment2 = calibrationFragment.currentDialog;
                        // The same visibility guard as in the success case applies, so a failure
                        // with no visible dialog is only logged.
                        if (baseFragment2 != null && baseFragment2.isVisible()) {
                            Resources resources3 = calibrationFragment.getResources();
                            Assertions.checkExpressionNotNull("getResources(...)", resources3);
                            // The exit and reconnect texts sit in the same positions as listener
                            // kinds 8 and 9.
                            DialogContent dialogContent3 = new DialogContent(resources3.getString(R.string.hearing_calibration_reconnect_fail_title), resources3.getString(R.string.hearing_calibration_reconnect_fail_text), resources3.getString(R.string.exit), resources3.getString(R.string.hearing_calibration_reconnect_button), new CalibrationClickListener(calibrationFragment, 8), new CalibrationClickListener(calibrationFragment, 9), R.drawable.vector_connection_lost, false, 128);
                            calibrationFragment.showDialog(dialogContent3, true, false);
                        } else {
                            Log.e("CalibrationFragment", "No reconnect dialog visible?");
                        }
                    }
                    // Removal runs only after the UI work, so if a branch above throws, the event
                    // stays in the pending list.
                    CalibrationViewModel viewModel = calibrationFragment.getViewModel();
                    viewModel.getClass();
                    MutableStateFlow pressedYesFlow = viewModel.pressedYesFlow;
                    Assertions.checkParameterNotNull("<this>", pressedYesFlow);
                    Object state;
                    ArrayList arrayList;
                    // Drops the handled event from the pending ones, retrying until the swap wins
                    do {
                        // Each attempt rebuilds the filtered list from the latest value, so a list
                        // changed by another writer between getValue and compareAndSet is read
                        // again rather than overwritten.
                        state = pressedYesFlow.getValue();
                        iterable2 = ((HeadphonesEventState) state).events;
                        arrayList = new ArrayList();
                        for (Object obj : iterable2) {
                            // Every element equal to the handled event is dropped, so duplicates
                            // go together. For example, pending events [A, B, A] with A handled
                            // become [B], and if nothing matches, the same elements are written
                            // back in a new state.
                            if (!Assertions.areEqual((HeadphonesEvent) obj, calibrationEvent)) {
                                arrayList.add(obj);
                            }
                        }
                    } while (!pressedYesFlow.compareAndSet(state, new HeadphonesEventState(arrayList)));
                    return;
                }
                // Only SnackbarHint is acted on. Any other CalibrationHint returns at once and is
                // not removed from any pending list.
                if (p0 instanceof CalibrationHint) {
                    CalibrationHint calibrationHint = (CalibrationHint) p0;
                    if (calibrationHint instanceof SnackbarHint) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The snackbar is shown at most once every 4 seconds
                        if (currentTimeMillis - calibrationFragment.startTimeMillis >= 4000) {
                            // startTimeMillis holds the time the snackbar was last shown. Hints at
                            // 0 s, 3 s and 4.5 s show it at 0 s and 4.5 s only, because 3 s is
                            // less than 4000 ms after 0 s. If the clock goes backwards, the
                            // difference is negative and nothing shows until it catches up.
                            calibrationFragment.startTimeMillis = currentTimeMillis;
                            AbstractHearingCalibrationBinding abstractHearingCalibrationBinding5 = calibrationFragment.calibrationBinding;
                            if (abstractHearingCalibrationBinding5 == null) {
                                Assertions.throwUninitializedProperty("calibrationBinding");
                                throw null;
                            }
                            CoordinatorLayout coordinatorLayout = abstractHearingCalibrationBinding5.coordinatorLayout;
                            Assertions.checkExpressionNotNull("hearingCalibrationCoordinator", coordinatorLayout);
                            Idle idle = Idle.INSTANCE;
                            Resources resources4 = calibrationFragment.getResources();
                            Assertions.checkExpressionNotNull("getResources(...)", resources4);
                            // The text always comes from Idle resolved against the fragment's
                            // resources; nothing from the hint itself is shown.
                            CustomSnackbar.show(AppHelpers.makeSnackbar(coordinatorLayout, MessageResolver.resolve(idle, resources4)));
                        }
                        // The hint is removed even when the 4-second check suppressed the
                        // snackbar. Hints are removed from pressedNoFlow, while calibration events
                        // above are removed from pressedYesFlow.
                        CalibrationViewModel viewModel2 = calibrationFragment.getViewModel();
                        viewModel2.getClass();
                        MutableStateFlow pressedNoFlow = viewModel2.pressedNoFlow;
                        Assertions.checkParameterNotNull("<this>", pressedNoFlow);
                        Object state2;
                        ArrayList arrayList2;
                        do {
                            state2 = pressedNoFlow.getValue();
                            iterable3 = ((HeadphonesEventState) state2).events;
                            arrayList2 = new ArrayList();
                            for (Object obj2 : iterable3) {
                                if (!Assertions.areEqual((HeadphonesEvent) obj2, calibrationHint)) {
                                    arrayList2.add(obj2);
                                }
                            }
                        } while (!pressedNoFlow.compareAndSet(state2, new HeadphonesEventState(arrayList2)));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Assertions.checkParameterNotNull("p0", p0);
                LandingActivity landingActivity = (LandingActivity) receiver;
                int landingFlag = LandingActivity.DEFAULT_FLAG;
                landingActivity.getClass();
                // Only RemoteProfileEvent is handled here; any other event returns at once without
                // removal.
                if (p0 instanceof RemoteProfileEvent) {
                    Log.d("LandingActivity", "event " + p0 + " received in " + LandingActivity.class);
                    RemoteProfileEvent remoteProfileEvent = (RemoteProfileEvent) p0;
                    // A new remote profile opens a dialog with save (listener 0) and remove
                    // (listener 1). setCancelable(false) stops back-press and outside-touch
                    // dismissal, so one of the buttons must be chosen. Other RemoteProfileEvent
                    // subtypes are only logged and removed.
                    if (remoteProfileEvent instanceof NewRemoteProfileEvent) {
                        NewRemoteProfileEvent newRemoteProfileEvent = (NewRemoteProfileEvent) p0;
                        ProfileDialogListener profileDialogListener = new ProfileDialogListener(0, landingActivity);
                        ProfileDialogListener profileDialogListener2 = new ProfileDialogListener(1, landingActivity);
                        String name = newRemoteProfileEvent.device.getName();
                        // Both the title and the message are formatted with the device name, so
                        // the name is checked before either is built.
                        Assertions.checkExpressionNotNull("getName(...)", name);
                        Resources resources5 = landingActivity.getResources();
                        // The dialog is shown right after creation. The listeners receive the
                        // activity, so the button handling happens in ProfileDialogListener.
                        AlertDialog dialog = new AlertDialog.Builder(landingActivity).setTitle(resources5.getString(R.string.headphone_conflicting_profiles_popup_title, name)).setMessage(resources5.getString(R.string.headphone_conflicting_profiles_popup_text, name)).setPositiveButton(landingActivity.getResources().getString(R.string.save), profileDialogListener).setNegativeButton(landingActivity.getResources().getString(R.string.remove), profileDialogListener2).setCancelable(false).create();
                        Assertions.checkExpressionNotNull("create(...)", dialog);
                        dialog.show();
                    }
                    LandingViewModel viewModel3 = landingActivity.getViewModel();
                    viewModel3.getClass();
                    // The landing view model keeps its pending profile events in the flow held by
                    // its coroutineScope field. The same retry loop as above filters out the
                    // handled event.
                    MutableStateFlow profileEvents = viewModel3.coroutineScope;
                    Assertions.checkParameterNotNull("<this>", profileEvents);
                    Object state3;
                    ArrayList arrayList3;
                    do {
                        state3 = profileEvents.getValue();
                        iterable = ((HeadphonesEventState) state3).events;
                        arrayList3 = new ArrayList();
                        for (Object obj3 : iterable) {
                            if (!Assertions.areEqual((HeadphonesEvent) obj3, remoteProfileEvent)) {
                                arrayList3.add(obj3);
                            }
                        }
                    } while (!profileEvents.compareAndSet(state3, new HeadphonesEventState(arrayList3)));
                    return;
                }
                return;
            case 2:
                Assertions.checkParameterNotNull("p0", p0);
                // The whole event goes to HeadphonesFragment.consumeEvent, and this class does no
                // removal for kind 2.
                HeadphonesFragment.consumeEvent((HeadphonesFragment) receiver, p0);
                return;
            default:
                Assertions.checkParameterNotNull("p0", p0);
                // Every kind other than 0, 1 and 2 treats the receiver as a ScanningActivity.
                ScanningActivity scanningActivity = (ScanningActivity) receiver;
                int scanValue = ScanningActivity.INITIAL_VALUE;
                scanningActivity.getClass();
                // Only ScanEvent is handled. Every ScanEvent subtype, including IgnoredScanEvent
                // and UnhandledScanEvent, reaches the uiEvents removal after the chain.
                if (p0 instanceof ScanEvent) {
                    Log.d("ScanningActivity", "event " + p0 + " received in " + ScanningActivity.class);
                    ScanEvent scanEvent = (ScanEvent) p0;
                    // Puts the screen back into its scanning layout: the list, retry, done and
                    // status views are hidden and the status message is cleared. This removes what
                    // an earlier NothingFound or ConnectFailed branch showed.
                    if (scanEvent instanceof ScanStarted) {
                        AbstractDevicesBinding abstractDevicesBinding = scanningActivity.binding;
                        if (abstractDevicesBinding == null) {
                            Assertions.throwUninitializedProperty("binding");
                            throw null;
                        }
                        abstractDevicesBinding.progressIndicator.setVisibility(View.VISIBLE);
                        AbstractDevicesBinding abstractDevicesBinding2 = scanningActivity.binding;
                        if (abstractDevicesBinding2 == null) {
                            Assertions.throwUninitializedProperty("binding");
                            throw null;
                        }
                        abstractDevicesBinding2.deviceList.setVisibility(View.GONE);
                        AbstractDevicesBinding abstractDevicesBinding3 = scanningActivity.binding;
                        if (abstractDevicesBinding3 == null) {
                            Assertions.throwUninitializedProperty("binding");
                            throw null;
                        }
                        abstractDevicesBinding3.retryButton.setVisibility(View.GONE);
                        AbstractDevicesBinding abstractDevicesBinding4 = scanningActivity.binding;
                        if (abstractDevicesBinding4 == null) {
                            Assertions.throwUninitializedProperty("binding");
                            throw null;
                        }
                        abstractDevicesBinding4.cancelButton.setVisibility(View.VISIBLE);
                        AbstractDevicesBinding abstractDevicesBinding5 = scanningActivity.binding;
                        if (abstractDevicesBinding5 == null) {
                            Assertions.throwUninitializedProperty("binding");
                            throw null;
                        }
                        abstractDevicesBinding5.statusIcon.setVisibility(View.GONE);
                        AbstractDevicesBinding abstractDevicesBinding6 = scanningActivity.binding;
                        if (abstractDevicesBinding6 == null) {
                            Assertions.throwUninitializedProperty("binding");
                            throw null;
                        }
                        abstractDevicesBinding6.doneButton.setVisibility(View.GONE);
                        AbstractDevicesBinding abstractDevicesBinding7 = scanningActivity.binding;
                        if (abstractDevicesBinding7 == null) {
                            Assertions.throwUninitializedProperty("binding");
                            throw null;
                        }
                        abstractDevicesBinding7.scanIcon.setVisibility(View.VISIBLE);
                        AbstractDevicesBinding abstractDevicesBinding8 = scanningActivity.binding;
                        if (abstractDevicesBinding8 == null) {
                            Assertions.throwUninitializedProperty("binding");
                            throw null;
                        }
                        abstractDevicesBinding8.messageText.setText(scanningActivity.getResources().getText(R.string.scan_scanning_title));
                        scanningActivity.setStatusMessage(null);
                    } else if (scanEvent instanceof ConnectFailed) {
                        // Undoes the connecting state that the Connecting branch set on row 0 of
                        // its one-item list, then shows the list and the done and cancel buttons
                        // again with the failure title.
                        Log.d("ScanningActivity", "Connection to device failed!");
                        DeviceAdapter deviceAdapter = scanningActivity.adapter;
                        if (deviceAdapter == null) {
                            Assertions.throwUninitializedProperty("scanListItemAdapter");
                            throw null;
                        }
                        // isConnecting is changed before notifyItemChanged(0), so the rebind of
                        // row 0 sees the new value; the Connecting and Connected branches keep the
                        // same order.
                        deviceAdapter.isConnecting = false;
                        deviceAdapter.notifyItemChanged(0);
                        AbstractDevicesBinding abstractDevicesBinding9 = scanningActivity.binding;
                        if (abstractDevicesBinding9 == null) {
                            Assertions.throwUninitializedProperty("binding");
                            throw null;
                        }
                        abstractDevicesBinding9.deviceList.setVisibility(View.VISIBLE);
                        AbstractDevicesBinding abstractDevicesBinding10 = scanningActivity.binding;
                        if (abstractDevicesBinding10 == null) {
                            Assertions.throwUninitializedProperty("binding");
                            throw null;
                        }
                        abstractDevicesBinding10.doneButton.setVisibility(View.VISIBLE);
                        AbstractDevicesBinding abstractDevicesBinding11 = scanningActivity.binding;
                        if (abstractDevicesBinding11 == null) {
                            Assertions.throwUninitializedProperty("binding");
                            throw null;
                        }
                        abstractDevicesBinding11.cancelButton.setVisibility(View.VISIBLE);
                        AbstractDevicesBinding abstractDevicesBinding12 = scanningActivity.binding;
                        if (abstractDevicesBinding12 == null) {
                            Assertions.throwUninitializedProperty("binding");
                            throw null;
                        }
                        abstractDevicesBinding12.messageText.setText(scanningActivity.getString(R.string.scan_connect_failed_title));
                        scanningActivity.setStatusMessage(null);
                    } else if (scanEvent instanceof Connecting) {
                        // A Connecting event with no device only logs a message and leaves the
                        // screen unchanged.
                        SavedAudioDevice savedAudioDevice = ((Connecting) p0).device;
                        if (savedAudioDevice == null) {
                            Log.e("ScanningActivity", "Device connecting is null. Awaiting failed connect");
                        } else {
                            Log.d("ScanningActivity", "Connecting to device: " + savedAudioDevice.getName());
                            AbstractDevicesBinding abstractDevicesBinding13 = scanningActivity.binding;
                            if (abstractDevicesBinding13 == null) {
                                Assertions.throwUninitializedProperty("binding");
                                throw null;
                            }
                            abstractDevicesBinding13.messageText.setText(scanningActivity.getString(R.string.scan_connecting_title));
                            AbstractDevicesBinding abstractDevicesBinding14 = scanningActivity.binding;
                            if (abstractDevicesBinding14 == null) {
                                Assertions.throwUninitializedProperty("binding");
                                throw null;
                            }
                            abstractDevicesBinding14.progressIndicator.setVisibility(View.INVISIBLE);
                            AbstractDevicesBinding abstractDevicesBinding15 = scanningActivity.binding;
                            if (abstractDevicesBinding15 == null) {
                                Assertions.throwUninitializedProperty("binding");
                                throw null;
                            }
                            abstractDevicesBinding15.doneButton.setVisibility(View.GONE);
                            AbstractDevicesBinding abstractDevicesBinding16 = scanningActivity.binding;
                            if (abstractDevicesBinding16 == null) {
                                Assertions.throwUninitializedProperty("binding");
                                throw null;
                            }
                            abstractDevicesBinding16.cancelButton.setVisibility(View.GONE);
                            scanningActivity.setStatusMessage(scanningActivity.getString(R.string.scan_connecting_info, savedAudioDevice.getName()));
                            // The adapter is narrowed to a one-item list holding this device,
                            // which is why later branches refresh only position 0.
                            ArrayList arrayList4 = new ArrayList();
                            arrayList4.add(savedAudioDevice);
                            DeviceAdapter deviceAdapter2 = scanningActivity.adapter;
                            if (deviceAdapter2 == null) {
                                Assertions.throwUninitializedProperty("scanListItemAdapter");
                                throw null;
                            }
                            deviceAdapter2.setItems(arrayList4);
                            DeviceAdapter deviceAdapter3 = scanningActivity.adapter;
                            if (deviceAdapter3 == null) {
                                Assertions.throwUninitializedProperty("scanListItemAdapter");
                                throw null;
                            }
                            deviceAdapter3.isConnecting = true;
                            deviceAdapter3.notifyItemChanged(0);
                        }
                    } else if (scanEvent instanceof Connected) {
                        Log.d("ScanningActivity", "Connected to device!");
                        DeviceAdapter deviceAdapter4 = scanningActivity.adapter;
                        if (deviceAdapter4 == null) {
                            Assertions.throwUninitializedProperty("scanListItemAdapter");
                            throw null;
                        }
                        deviceAdapter4.isConnecting = false;
                        deviceAdapter4.notifyItemChanged(0);
                        AbstractDevicesBinding abstractDevicesBinding17 = scanningActivity.binding;
                        if (abstractDevicesBinding17 == null) {
                            Assertions.throwUninitializedProperty("binding");
                            throw null;
                        }
                        abstractDevicesBinding17.messageText.setText(scanningActivity.getString(R.string.scan_connect_success_title));
                        scanningActivity.setStatusMessage(scanningActivity.getString(R.string.scan_connect_success_info));
                        // A new Timer is created for each Connected event. After 2000 ms,
                        // DelayedTask kind 1 runs on that Timer's background thread, not on the
                        // main thread.
                        new Timer().schedule(new DelayedTask(1, scanningActivity), 2000L);
                    } else if (scanEvent instanceof DevicesFound) {
                        List list = ((DevicesFound) p0).devices;
                        // A null list is logged and ignored, so the screen keeps whatever it
                        // showed before.
                        if (list == null) {
                            Log.w("ScanningActivity", "Found devices was null. Will just ignore trying to show it.");
                        } else {
                            Log.d("ScanningActivity", "devices discovered: " + list);
                            DeviceAdapter deviceAdapter5 = scanningActivity.adapter;
                            if (deviceAdapter5 == null) {
                                Assertions.throwUninitializedProperty("scanListItemAdapter");
                                throw null;
                            }
                            deviceAdapter5.setItems(list);
                            AbstractDevicesBinding abstractDevicesBinding18 = scanningActivity.binding;
                            if (abstractDevicesBinding18 == null) {
                                Assertions.throwUninitializedProperty("binding");
                                throw null;
                            }
                            abstractDevicesBinding18.deviceList.setVisibility(View.VISIBLE);
                            AbstractDevicesBinding abstractDevicesBinding19 = scanningActivity.binding;
                            if (abstractDevicesBinding19 == null) {
                                Assertions.throwUninitializedProperty("binding");
                                throw null;
                            }
                            abstractDevicesBinding19.scanIcon.setVisibility(View.VISIBLE);
                            AbstractDevicesBinding abstractDevicesBinding20 = scanningActivity.binding;
                            if (abstractDevicesBinding20 == null) {
                                Assertions.throwUninitializedProperty("binding");
                                throw null;
                            }
                            abstractDevicesBinding20.statusIcon.setVisibility(View.GONE);
                            AbstractDevicesBinding abstractDevicesBinding21 = scanningActivity.binding;
                            if (abstractDevicesBinding21 == null) {
                                Assertions.throwUninitializedProperty("binding");
                                throw null;
                            }
                            abstractDevicesBinding21.retryButton.setVisibility(View.GONE);
                            AbstractDevicesBinding abstractDevicesBinding22 = scanningActivity.binding;
                            if (abstractDevicesBinding22 == null) {
                                Assertions.throwUninitializedProperty("binding");
                                throw null;
                            }
                            // The progress indicator stays visible and the title stays on the
                            // scanning text while the found devices are listed.
                            abstractDevicesBinding22.progressIndicator.setVisibility(View.VISIBLE);
                            AbstractDevicesBinding abstractDevicesBinding23 = scanningActivity.binding;
                            if (abstractDevicesBinding23 == null) {
                                Assertions.throwUninitializedProperty("binding");
                                throw null;
                            }
                            abstractDevicesBinding23.messageText.setText(scanningActivity.getString(R.string.scan_scanning_title));
                            // An empty list clears the status line, and a non-empty one shows the
                            // found-info text. For example, DevicesFound with an empty list shows
                            // an empty device list, the scanning title and no status message.
                            if (list.isEmpty()) {
                                scanningActivity.setStatusMessage(null);
                            } else {
                                scanningActivity.setStatusMessage(scanningActivity.getString(R.string.scan_found_info));
                            }
                        }
                    } else if (scanEvent instanceof NothingFound) {
                        // Nothing found swaps the device list and scan icon for the status icon
                        // and the retry button.
                        AbstractDevicesBinding abstractDevicesBinding24 = scanningActivity.binding;
                        if (abstractDevicesBinding24 == null) {
                            Assertions.throwUninitializedProperty("binding");
                            throw null;
                        }
                        abstractDevicesBinding24.deviceList.setVisibility(View.GONE);
                        AbstractDevicesBinding abstractDevicesBinding25 = scanningActivity.binding;
                        if (abstractDevicesBinding25 == null) {
                            Assertions.throwUninitializedProperty("binding");
                            throw null;
                        }
                        abstractDevicesBinding25.scanIcon.setVisibility(View.GONE);
                        AbstractDevicesBinding abstractDevicesBinding26 = scanningActivity.binding;
                        if (abstractDevicesBinding26 == null) {
                            Assertions.throwUninitializedProperty("binding");
                            throw null;
                        }
                        abstractDevicesBinding26.statusIcon.setVisibility(View.VISIBLE);
                        AbstractDevicesBinding abstractDevicesBinding27 = scanningActivity.binding;
                        if (abstractDevicesBinding27 == null) {
                            Assertions.throwUninitializedProperty("binding");
                            throw null;
                        }
                        abstractDevicesBinding27.retryButton.setVisibility(View.VISIBLE);
                        AbstractDevicesBinding abstractDevicesBinding28 = scanningActivity.binding;
                        if (abstractDevicesBinding28 == null) {
                            Assertions.throwUninitializedProperty("binding");
                            throw null;
                        }
                        // INVISIBLE keeps the indicator's layout space, unlike GONE, so the
                        // surrounding layout does not shift.
                        abstractDevicesBinding28.progressIndicator.setVisibility(View.INVISIBLE);
                        AbstractDevicesBinding abstractDevicesBinding29 = scanningActivity.binding;
                        if (abstractDevicesBinding29 == null) {
                            Assertions.throwUninitializedProperty("binding");
                            throw null;
                        }
                        abstractDevicesBinding29.messageText.setText(scanningActivity.getString(R.string.scan_not_found_title));
                        scanningActivity.setStatusMessage(scanningActivity.getString(R.string.scan_scanning_info));
                    } else if (scanEvent instanceof PermissionsRequired) {
                        // API level S (31) and later open PermissionsActivity, and earlier levels
                        // open PermissionsLegacyActivity.
                        scanningActivity.startActivity(new Intent(scanningActivity, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PermissionsActivity.class : PermissionsLegacyActivity.class));
                    } else if (!(scanEvent instanceof IgnoredScanEvent)) {
                        boolean unhandled = scanEvent instanceof UnhandledScanEvent;
                    }
                    // Removal also runs for PermissionsRequired, right after the permissions
                    // activity has been started.
                    ScanViewModel viewModel4 = scanningActivity.getViewModel();
                    viewModel4.getClass();
                    MutableStateFlow scanEvents = viewModel4.uiEvents;
                    Assertions.checkParameterNotNull("<this>", scanEvents);
                    Object state4;
                    ArrayList arrayList5;
                    do {
                        state4 = scanEvents.getValue();
                        iterable4 = ((HeadphonesEventState) state4).events;
                        arrayList5 = new ArrayList();
                        for (Object obj4 : iterable4) {
                            if (!Assertions.areEqual((HeadphonesEvent) obj4, scanEvent)) {
                                arrayList5.add(obj4);
                            }
                        }
                    } while (!scanEvents.compareAndSet(state4, new HeadphonesEventState(arrayList5)));
                    return;
                }
                return;
        }
    }
}
