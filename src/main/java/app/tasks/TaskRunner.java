/*
 * Runs one of many small deferred tasks, chosen by kind, against a single target object that each
 * branch casts to the type it needs. Instances are handed on as plain Runnables, so kind and
 * target must be paired correctly at construction; a mismatched pair throws ClassCastException
 * when run. Kinds with no case of their own, such as 3 and 17, reach the default branch and treat
 * the target as a TextInputLayout. The Bluetooth teardown for kind 15 lives in its own method.
 */
package app.tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Lifecycle;

import app.ui.handlers.BaseDialogFragment;
import app.ui.handlers.BaseFragment;
import app.ui.handlers.ListenerRegistry;
import app.ui.handlers.TransitionHelper;

import app.actions.ResetAction;
import app.bluetooth.AutoReconnectHelper;
import app.bluetooth.BluetoothConnectionManager;
import app.bluetooth.BredrConnectionManager;
import app.bluetooth.SavedAudioDevice;
import app.bluetooth.SocketReaderThread;
import app.callbacks.Callback;
import app.card.CustomSnackbar;
import app.compat.ActivityLifecycleCallbacks;
import app.compat.ActivityRecreator;
import app.compat.RecreationStep;
import app.databinding.AbstractHearingCalibrationBinding;
import app.processors.DeviceCapabilityProcessor;
import app.drag.DragHelper;
import app.events.ChangeListener;
import app.headphones.DelayedTask;
import app.headphones.HeadphonesFragment;
import app.util.Assertions;
import app.routing.RouteTarget;
import app.scan.ScanViewModel;
import app.sheets.StateSettler;
import app.textfield.DropdownDelegate;
import app.textfield.IconToggleDelegate;

import com.telvaza.app.features.calibration.CalibrationFragment;
import com.telvaza.aspen.IDeviceService;
import com.google.android.material.carousel.CarouselLayoutManager;
import app.sheets.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class TaskRunner implements Runnable {
    public final Object target;

    public TaskRunner(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Selects the branch in run; it is fixed at construction, so each instance always performs the
     * same task.
     */
    public final int kind;
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((HostController) target).invalidateOptionsMenu();
                break;
            case 1:
                DrawCallbackRunner drawRunner = (DrawCallbackRunner) target;
                // The pending task runs at most once: it is cleared after running, so a later run
                // of this runner does nothing.
                Runnable runnable = drawRunner.pendingTask;
                if (runnable != null) {
                    runnable.run();
                    drawRunner.pendingTask = null;
                    break;
                }
                break;
            case 2:
                CanvasPoint.handle((CanvasPoint) target);
                break;
            case 4:
                // Recreates the activity, falling back to recreate() when the reflective path is unavailable or fails.
                Activity activity = (Activity) target;
                // A finishing activity is left alone rather than recreated.
                if (!activity.isFinishing()) {
                    boolean z;
                    boolean recreateTaskFailed = false;
                    // On P and later recreate() is called directly and the flag is set, so the
                    // fallback below does not call it a second time.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        activity.recreate();
                        recreateTaskFailed = true;
                    } else {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // z marks O and O_MR1, the only versions that relaunch through the
                        // reflective method, so on them the method must have been found.
                        if (sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1) {
                            z = true;
                        } else {
                            z = false;
                        }
                        Method method = ActivityRecreator.relaunchMethod;
                        // The reflective route also needs one of the alternate fields; otherwise
                        // the flag stays false and plain recreate() runs below.
                        if ((!z || method != null) && (ActivityRecreator.tokenFieldAlt != null || ActivityRecreator.threadFieldAlt != null)) {
                            try {
                                Object obj = ActivityRecreator.tokenField.get(activity);
                                // A null token or thread leaves the flag false, which also ends in
                                // plain recreate().
                                if (obj != null) {
                                    Object obj2 = ActivityRecreator.threadField.get(activity);
                                    if (obj2 != null) {
                                        Application application = activity.getApplication();
                                        // Before the relaunch, the callbacks are registered on the
                                        // application and a first step carrying the token is
                                        // posted to the main handler.
                                        ActivityLifecycleCallbacks callbacks = new ActivityLifecycleCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = ActivityRecreator.mainHandler;
                                        RecreationStep postTask = new RecreationStep(callbacks, obj, 1);
                                        handler.post(postTask);
                                        try {
                                            int sdkInt2 = Build.VERSION.SDK_INT;
                                            if (sdkInt2 != Build.VERSION_CODES.O && sdkInt2 != Build.VERSION_CODES.O_MR1) {
                                                activity.recreate();
                                            } else {
                                                method.invoke(obj2, obj, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            }
                                        } finally {
                                            // Posted from finally so the second step is queued
                                            // even when the relaunch throws; the throw then
                                            // reaches the outer catch, the flag stays false and
                                            // recreate() is still called.
                                            handler.post(new RecreationStep(application, callbacks, 2));
                                        }
                                        recreateTaskFailed = true;
                                    }
                                }
                            } catch (Throwable th) {
                            }
                        }
                    }
                    if (!recreateTaskFailed) {
                        activity.recreate();
                        break;
                    }
                }
                break;
            case 5:
                // Asks the input method service to show the soft keyboard for this view; flag 0
                // passes no extra show options.
                View view = (View) target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                break;
            case 6:
                RouteTarget routeTarget = (RouteTarget) target;
                Assertions.requireParam("$seekCancelLambda", routeTarget);
                // The callback is optional: a null value makes this a no-op.
                Callback callback = (Callback) routeTarget.value;
                if (callback != null) {
                    callback.call();
                    break;
                }
                break;
            case 7:
                ArrayList arrayList = (ArrayList) target;
                Assertions.requireParam("$transitioningViews", arrayList);
                // 4 is View.INVISIBLE, so the views keep their layout space while hidden.
                TransitionHelper.setViewVisibility(arrayList, 4);
                break;
            case 8:
                BaseFragment baseFragment = (BaseFragment) target;
                // The saved state is restored once and then dropped, so a later run cannot restore
                // stale state again.
                baseFragment.viewStateOwner.stateController.restore(baseFragment.savedState);
                baseFragment.savedState = null;
                break;
            case 9:
                ArrayList arrayList2 = ((ListenerRegistry) target).listeners;
                int i3 = 0;
                while (true) {
                    if (i3 >= arrayList2.size()) {
                        break;
                    }
                    ((ChangeListener) arrayList2.get(i3)).getClass();
                    i3++;
                }
                break;
            case 10:
                ProcessLifecycle lifecycleOwner = (ProcessLifecycle) target;
                Assertions.requireParam("this$0", lifecycleOwner);
                // Pause is dispatched only when no activity is resumed, and stop only when none is
                // started and a pause has been sent, so ON_STOP never precedes ON_PAUSE. For
                // example, resumedCounter 0 with startedCounter 1 sends ON_PAUSE only, while both
                // at 0 sends ON_PAUSE then ON_STOP.
                if (lifecycleOwner.resumedCounter == 0) {
                    lifecycleOwner.pauseSent = true;
                    lifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleOwner.startedCounter == 0 && lifecycleOwner.pauseSent) {
                    lifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    lifecycleOwner.stopSent = true;
                    break;
                }
                break;
            case 11:
                CustomSnackbar customSnackbar = (CustomSnackbar) target;
                Assertions.requireParam("this$0", customSnackbar);
                customSnackbar.dismiss();
                break;
            case 12:
                CalibrationFragment calibrationFragment = (CalibrationFragment) target;
                int i6 = CalibrationFragment.DEFAULT_FLAGS;
                Assertions.requireParam("this$0", calibrationFragment);
                // readyToStart is cleared unconditionally; the buttons are re-enabled only while
                // calibrating and when no dialog is showing, so an open dialog leaves them as they
                // are.
                calibrationFragment.readyToStart.set(false);
                if (calibrationFragment.isCalibrating.get()) {
                    BaseDialogFragment baseFragment2 = calibrationFragment.currentDialog;
                    if (baseFragment2 == null || !baseFragment2.isShowing()) {
                        AbstractHearingCalibrationBinding abstractHearingCalibrationBinding = calibrationFragment.calibrationBinding;
                        if (abstractHearingCalibrationBinding != null) {
                            calibrationFragment.enableButtons(abstractHearingCalibrationBinding);
                            break;
                        } else {
                            Assertions.throwUninitialized("calibrationBinding");
                            throw null;
                        }
                    }
                }
                break;
            case 13:
                HeadphonesFragment headphonesFragment = (HeadphonesFragment) target;
                Assertions.requireParam("this$0", headphonesFragment);
                DeviceCapabilityProcessor.getInstance();
                // Refreshes the ANC toggles from the current ANC mode reported by the capability
                // processor.
                HeadphonesFragment.updateAncToggles(headphonesFragment, DeviceCapabilityProcessor.getCurrentAncMode());
                break;
            case 14:
                ScanViewModel scanViewModel = (ScanViewModel) target;
                Assertions.requireParam("this$0", scanViewModel);
                // Sends the shared reset action through the view model's dispatch.
                scanViewModel.dispatch(ResetAction.INSTANCE);
                break;
            case 15:
                disconnectTransport();
                break;
            case 16:
                ((CarouselLayoutManager) target).requestLayout();
                break;
            case 18:
                StateSettler settler = (StateSettler) target;
                // Clears posted before deciding, so the flag is already false if settle is called
                // again below.
                settler.posted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settler.behavior;
                DragHelper dragHelper = sideSheetBehavior.viewDragHelper;
                // While the drag helper is still settling, settle is called again with the same
                // target state. Once it has stopped, a behavior still in state 2 is moved to the
                // target state, and any other state is left unchanged.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settler.settle(settler.targetState);
                    break;
                } else if (sideSheetBehavior.state == 2) {
                    sideSheetBehavior.setStateInternal(settler.targetState);
                    break;
                }
                break;
            case 19:
                ((IconToggleDelegate) target).setIconVisible(true);
                break;
            case 20:
                DropdownDelegate dropdownDelegate = (DropdownDelegate) target;
                boolean isPopupShowing = dropdownDelegate.textView.isPopupShowing();
                // The expanded state is synced to whether the dropdown popup is actually showing,
                // both through setExpanded and the field.
                dropdownDelegate.setExpanded(isPopupShowing);
                dropdownDelegate.expanded = isPopupShowing;
                break;
            // Covers every kind without its own case and re-lays out the text field's edit text.
            default:
                ((TextInputLayout) target).getEditText().requestLayout();
                break;
        }
    }

    /**
     * Tears down the connection held by the target if its socket is set, and otherwise does
     * nothing. It marks state 4, notifies and drops the device service, then stops and joins the
     * reader thread and clears the fields. Finally it reports the disconnected device, possibly
     * schedules a reconnect, and marks state 5.
     */
    private void disconnectTransport() {
        BredrConnectionManager bredr = (BredrConnectionManager) this.target;
        if (bredr.socket != null) {
            app.bluetooth.BredrCallbacks callbacks = bredr.callbacks;
            ((BluetoothConnectionManager) callbacks.manager).setConnectionState(4);
            IDeviceService deviceService = ((BluetoothConnectionManager) callbacks.manager).deviceService;
            // The service hears of the disconnect before the reference is cleared, so it is told
            // once and later calls see null.
            if (deviceService != null) {
deviceService.onTransportDisconnect();
((BluetoothConnectionManager) callbacks.manager).deviceService = null;
            }
            SocketReaderThread thread = bredr.connectionThread;
            // The reader is told to stop, its socket is closed and only then is it joined, so join
            // does not wait on a thread still set to keep running.
            synchronized (thread) {
                thread.running = false;
            }
            try {
                bredr.socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                bredr.connectionThread.join();
            } catch (InterruptedException e2) {
                e2.printStackTrace();
            }
            // Socket and thread are cleared after the join, so a later call finds no socket and
            // returns without work.
            bredr.connectionThread = null;
            bredr.socket = null;
            BluetoothConnectionManager bt = (BluetoothConnectionManager) callbacks.manager;
            SavedAudioDevice connectedDevice = bt.connectedDevice;
            if (connectedDevice != null) {
                bt.eventDispatcher.onDeviceDisconnected(connectedDevice);
                AutoReconnectHelper reconnect = bt.autoReconnectHelper;
                // A reconnect is scheduled only when auto reconnect is enabled, its timer is not
                // closing, reconnectOnResume is set and it is not paused. The device is recorded
                // whenever the first two hold, even if nothing is scheduled.
                if (reconnect.enabled) {
                    SavedAudioDevice device = bt.connectedDevice;
                    Assertions.requireParam("audioDevice", device);
                    if (reconnect.enabled && !reconnect.timer.closing) {
                        reconnect.audioDevice = device;
                        boolean autoPause = false;
                        if (reconnect.reconnectOnResume && !reconnect.paused) {
                            autoPause = true;
                        }
                        if (autoPause) {
                            reconnect.scheduleReconnect();
                        }
                    }
                }
                // connectedDevice is cleared only after the dispatcher and the reconnect helper
                // have been given it.
                bt.connectedDevice = null;
            }
            // State 5 is set last, after every listener and helper above has run.
            bt.setConnectionState(5);
        }
    }
}
