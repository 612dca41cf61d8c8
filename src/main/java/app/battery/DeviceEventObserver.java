/*
 * Turns property change notifications from the device service into work for one of four owners,
 * chosen by the kind number fixed at construction: 0 for battery fetching, 1 for ANC mode, 2 for
 * the equalizer, and any other value for remote profiles. The owner is cast to the class matching
 * the kind, so a kind paired with the wrong owner fails with a ClassCastException on its first
 * notification. Battery changes become a BatteryData published at once. Mode and equalizer changes
 * are posted to the owner's handler. Profile changes are queued as events that the processor then
 * handles.
 */
package app.battery;

import android.util.Log;

import com.telvaza.aspen.AncMode;
import com.telvaza.aspen.IAncCapability;
import com.telvaza.aspen.IBatteryCapability;
import com.telvaza.aspen.IDeviceService;
import com.telvaza.aspen.IProfileCapability;
import com.telvaza.aspen.IPropertyObserver;
import com.telvaza.aspen.IntVector;
import com.telvaza.aspen.ProfileData;

import app.processors.DeviceCapabilityProcessor;
import app.processors.EqualizerProcessor;
import app.processors.RemoteProfileProcessor;

import app.profile.TaskRunnable;

import app.util.Assertions;

import app.events.ActivatedEvent;
import app.events.ClearedEvent;
import app.events.DeactivatedEvent;
import app.events.DifferingRemoteProfileEvent;
import app.events.ExistingRemoteProfileEvent;
import app.events.NewRemoteProfileEvent;
import app.events.NoRemoteProfileEvent;

public final class DeviceEventObserver extends IPropertyObserver {
    public final int eventKind;
    public final Object owner;

    public DeviceEventObserver(int type, Object owner) {
        this.eventKind = type;
        this.owner = owner;
    }

    @Override
    public final void propertyChanged(String propertyName, String propertyValue) {
        switch (eventKind) {
            case 0:
                // The new level is read back from the battery capability instead of taken from
                // propertyValue, so a lost device service leaves level null.
                if (Assertions.areEqual(propertyName, IBatteryCapability.getObservableEventBatteryLevel())) {
                    BatteryStatusFetcher batteryStatusFetcher = (BatteryStatusFetcher) owner;
                    IDeviceService deviceService = batteryStatusFetcher.serviceLocator.deviceService;
                    IBatteryCapability batteryCapability;
                    IntVector level = null;
                    if ((deviceService != null) && ((batteryCapability = deviceService.getBatteryCapability()) != null)) {
                        level = batteryCapability.getLevel();
                    }
                    int[] data = null;
                    // The count stays 2 when no level is reported
                    int count = 2;
                    // At most the first two levels are kept. A vector of 90, 85, 70 gives {90, 85}
                    // with count 2, and a single 60 gives {60} with count 1. An empty or null
                    // vector gives null levels with count 2, which the handler logs without
                    // posting.
                    if ((level != null) && (level.size() > 0)) {
                        if (level.size() > 1) {
                            count = 2;
                            data = new int[2];
                            data[0] = level.get(0).intValue();
                            data[1] = level.get(1).intValue();
                        } else {
                            count = 1;
                            data = new int[1];
                            data[0] = level.get(0).intValue();
                        }
                    }
                    BatteryData batteryData = new BatteryData(data, count);

                    ((BatteryStatusHandler) batteryStatusFetcher.listener).publishBatteryData(batteryData);
                }
                break;
            case 1:
                if (Assertions.areEqual(propertyName, IAncCapability.getObservableEventReceivedAncMode())) {
                    DeviceCapabilityProcessor fetcher = (DeviceCapabilityProcessor) owner;
                    // The mode is read when the notification arrives, not when the delayed task
                    // runs.
                    AncMode oldAncMode = DeviceCapabilityProcessor.getCurrentAncMode();
                    Log.d("DeviceCapabilityProcessor", "get_observable_event_received_anc_mode. " + oldAncMode);

                    // Removing all pending callbacks first debounces the events: several mode
                    // changes within 800 ms leave only the task posted by the last one.
                    fetcher.handler.removeCallbacksAndMessages(null);
                    fetcher.handler.postDelayed(new TaskRunnable(oldAncMode, 16, fetcher), 800L);
                } else if (!Assertions.areEqual(propertyName, IAncCapability.getObservableEventSetAncMode())) {
                    Log.e("DeviceCapabilityProcessor", "Unknown property " + propertyName + ", " + propertyValue + " was changed!");
                }
                break;
            case 2:
                EqualizerProcessor monitor = (EqualizerProcessor) owner;
                // Every property name is forwarded without filtering, so the equalizer task runs
                // on the handler's thread rather than the notifier's.
                monitor.handler.post(new TaskRunnable(propertyName, 17, monitor));
                break;
            default:
                RemoteProfileProcessor dispatcher;
                // The chain queues at most one event per notification, testing names in the order
                // activated, cleared, deactivated, differing, existing, new and none.
                if (!Assertions.areEqual(propertyName, IProfileCapability.getObservableEventActivated())) {
                    if (Assertions.areEqual(propertyName, IProfileCapability.getObservableEventCleared())) {
                        Log.d("RemoteProfileProcessor", "get_observable_event_cleared");
                        RemoteProfileProcessor processor = (RemoteProfileProcessor) owner;
                        // Cleared and deactivated events carry the raw propertyValue rather than a
                        // fetched profile.
                        processor.events.add(new ClearedEvent(propertyValue));
                    } else if (!Assertions.areEqual(propertyName, IProfileCapability.getObservableEventDeactivated())) {
                        if (Assertions.areEqual(propertyName, IProfileCapability.getObservableEventDifferingExistingRemoteProfile())) {
                            dispatcher = (RemoteProfileProcessor) owner;
                            Log.d("RemoteProfileProcessor", "get_observable_event_differing_existing_remote_profile: " + RemoteProfileProcessor.getRemoteProfile(dispatcher));
                            // The profile is fetched again here; a null result means no event is
                            // queued, but processing below still runs.
                            ProfileData remoteProfile = RemoteProfileProcessor.getRemoteProfile(dispatcher);
                            if (remoteProfile == null) {
                                Log.e("RemoteProfileProcessor", "Not possible to retrieve remote profile. Most likely lost connection");
                            } else {
                                dispatcher.events.add(new DifferingRemoteProfileEvent(remoteProfile, RemoteProfileProcessor.getProfileId(dispatcher)));
                            }
                        } else if (Assertions.areEqual(propertyName, IProfileCapability.getObservableEventExistingRemoteProfile())) {
                            dispatcher = (RemoteProfileProcessor) owner;
                            Log.d("RemoteProfileProcessor", "get_observable_event_existing_remote_profile: " + RemoteProfileProcessor.getRemoteProfile(dispatcher));
                            // Unlike the differing and new cases, the event takes propertyValue,
                            // and the profile is looked up only for the log line.
                            dispatcher.events.add(new ExistingRemoteProfileEvent(propertyValue, RemoteProfileProcessor.getProfileId(dispatcher)));
                        } else if (!Assertions.areEqual(propertyName, IProfileCapability.getObservableEventNewRemoteProfile())) {
                            if (Assertions.areEqual(propertyName, IProfileCapability.getObservableEventNoRemoteProfile())) {
                                Log.d("RemoteProfileProcessor", "get_observable_event_no_remote_profile");
                                dispatcher = (RemoteProfileProcessor) owner;
                                // The no-profile event is a shared instance rather than a new
                                // object per notification.
                                dispatcher.events.add(NoRemoteProfileEvent.instance);
                            } else {
                                Log.e("RemoteProfileProcessor", "Unknown property " + propertyName + ", " + propertyValue + " was changed!");
                            }
                        } else {
                            dispatcher = (RemoteProfileProcessor) owner;
                            Log.d("RemoteProfileProcessor", "get_observable_event_new_remote_profile: " + RemoteProfileProcessor.getRemoteProfile(dispatcher));
                            // Same null guard as the differing case: without a profile, only an
                            // error is logged.
                            ProfileData remoteProfile = RemoteProfileProcessor.getRemoteProfile(dispatcher);
                            if (remoteProfile == null) {
                                Log.e("RemoteProfileProcessor", "Not possible to retrieve remote profile. Most likely lost connection");
                            } else {
                                dispatcher.events.add(new NewRemoteProfileEvent(remoteProfile, RemoteProfileProcessor.getProfileId(dispatcher)));
                            }
                        }
                    } else {
                        Log.d("RemoteProfileProcessor", "get_observable_event_deactivated");
                        RemoteProfileProcessor processor = (RemoteProfileProcessor) owner;
                        processor.events.add(new DeactivatedEvent(propertyValue));
                    }
                } else {
                    Log.d("RemoteProfileProcessor", "get_observable_event_activated");
                    dispatcher = (RemoteProfileProcessor) owner;
                    // The activated event takes the profile without a null check, so it may carry
                    // null.
                    dispatcher.events.add(new ActivatedEvent(RemoteProfileProcessor.getRemoteProfile(dispatcher)));
                }
                // Runs after every branch, including unknown names and failed profile lookups, so
                // processEvents is called even when this notification queued no event.
                dispatcher = (RemoteProfileProcessor) owner;
                dispatcher.processEvents();
        }
    }
}
