/*
 * Observer for device property events that forwards them to a LandingViewModel, handling either
 * profile events or volume events depending on kind. Profile additions are resolved to ProfileData
 * and posted to the view model's main handler as a task, name changes are only logged, and
 * removals and unmatched events are ignored. Volume changes are read from the device and pushed
 * into the view model's serialScope flow by a coroutine launched in the view model scope.
 */
package app.landing;

import android.os.Handler;
import android.util.Log;

import com.telvaza.aspen.Aspen;
import com.telvaza.aspen.IDeviceInfoCapability;
import com.telvaza.aspen.IDeviceService;
import com.telvaza.aspen.IProfileService;
import com.telvaza.aspen.IPropertyObserver;
import com.telvaza.aspen.ProfileData;

import app.profile.TaskRunnable;

import ui.StateUpdater;

import app.headphones.VolumeLevelEvent;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.util.Assertions;

public final class PropertyListener extends IPropertyObserver {
    // 0 observes profile events, any other value observes volume level events
    public final int kind;
    public final LandingViewModel viewModel;

    public PropertyListener(LandingViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void propertyChanged(String observer, String data) {
        int kind = this.kind;
        LandingViewModel landingViewModel = this.viewModel;
        switch (kind) {
            case 0:
                if (Assertions.areEqual(observer, IProfileService.getObservableEventProfileAdded())) {
                    // data is used as the profile identifier for the lookup, and the result, which
                    // may be null, is handed to the task with code 10 on the main thread.
                    ProfileData profile = Aspen.getManager().getProfileService().getProfile(data);
                    Handler handler = landingViewModel.mainHandler;
                    handler.post(new TaskRunnable(profile, 10, landingViewModel));
                    return;
                } else if (Assertions.areEqual(observer, IProfileService.getObservableEventProfileRemoved())) {
                    // Removals are matched only so that they end here without effect.
                    return;
                } else {
                    if (Assertions.areEqual(observer, IProfileService.getObservableEventProfileName())) {
                        ProfileData profile2 = Aspen.getManager().getProfileService().getProfile(data);
                        // Logs null as the name when the lookup finds no profile.
                        Log.d("LandingViewModel", "Profile name changed: " + (profile2 != null ? profile2.getName() : null));
                        return;
                    }
                    return;
                }
            default:
                if (Assertions.areEqual(observer, IDeviceInfoCapability.getObservableEventVolumeLevel())) {
                    IDeviceService iDeviceService = landingViewModel.aspenController.deviceService;
                    Integer num = null;
                    // The volume stays null when there is no device service or no device-info
                    // capability, and the event is still sent.
                    IDeviceInfoCapability deviceInfoCapability = iDeviceService != null ? iDeviceService.getDeviceInfoCapability() : null;
                    if (deviceInfoCapability != null) {
                        // The capability's value is narrowed to int by a cast before boxing.
                        num = Integer.valueOf((int) deviceInfoCapability.getVolumeLevel());
                    }
                    VolumeLevelEvent volumeEvent = new VolumeLevelEvent(num);
                    CoroutineScope scope = ViewModelKt.getViewModelScope(landingViewModel);
                    MutableStateFlow serialScope = landingViewModel.serialScope;
                    Assertions.checkParameterNotNull("<this>", serialScope);
                    // The update runs as a coroutine in the view model scope rather than in this
                    // callback, passing serialScope and the event to StateUpdater.
                    Assertions.launch(scope, null, new StateUpdater(serialScope, volumeEvent, null), 3);
                    return;
                }
                return;
        }
    }
}
