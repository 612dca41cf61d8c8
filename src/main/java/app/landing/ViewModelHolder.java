package app.landing;

import android.os.Handler;
import android.os.Looper;

import app.events.AncModeEvent;
import app.events.RemoteProfileEvent;
import app.profile.TaskRunnable;

/**
 * Holds one LandingViewModel, and the field never changes after construction. It is the
 * processors' listener: their events are handed to the view model on the main thread.
 */
public final class ViewModelHolder {
    public final LandingViewModel viewModel;

    public ViewModelHolder(LandingViewModel landingViewModel) {
        this.viewModel = landingViewModel;
    }

    /** The headset reported its ANC mode (DeviceCapabilityProcessor). */
    public void onAncModeChanged(AncModeEvent event) {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(event, 11, viewModel));
    }

    /** The headset reported its remote profile (RemoteProfileProcessor). */
    public void onRemoteProfileEvent(RemoteProfileEvent event) {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(viewModel, 12, event));
    }
}
