/*
 * Turns calibration capability events from the device library into CalibrationViewModel updates,
 * logging each event under the view model's tag first. Most events map to one singleton state
 * object passed to postStatus; the peer-disconnect event instead calls handleDisconnect(true).
 * Abort and a failed start both post CalibrationFailed, so the posted state alone does not tell
 * those two cases apart. The class keeps no state besides the view model reference.
 */
package app.calibration;

import android.util.Log;

import com.telvaza.aspen.CalibrationCapabilityAbortReason;
import com.telvaza.aspen.ICalibrationCapabilityCallbacks;

import app.calibration.state.CalibrationComplete;
import app.calibration.state.CalibrationFailed;
import app.calibration.state.CalibrationState;
import app.calibration.state.ChannelComplete;
import app.calibration.state.TonePlaying;
import app.calibration.state.ToneNotPlaying;

public final class CalibrationCallbacks extends ICalibrationCapabilityCallbacks {
    /**
     * Receives every translated event; set once in the constructor and never replaced.
     */
    public final CalibrationViewModel viewModel;

    public CalibrationCallbacks(CalibrationViewModel calibrationViewModel) {
        this.viewModel = calibrationViewModel;
    }

    @Override // com.telvaza.aspen.ICalibrationCapabilityCallbacks
    public final void aborted(CalibrationCapabilityAbortReason calibrationCapabilityAbortReason) {
        Log.d("CalibrationViewModel", "Calibration Aborted, reason: " + calibrationCapabilityAbortReason);
        this.viewModel.postStatus(CalibrationFailed.INSTANCE);
    }

    @Override // com.telvaza.aspen.ICalibrationCapabilityCallbacks
    public final void calibrationComplete() {
        Log.d("CalibrationViewModel", "Calibration complete");
        this.viewModel.postStatus(CalibrationComplete.INSTANCE);
    }

    @Override // com.telvaza.aspen.ICalibrationCapabilityCallbacks
    public final void calibrationDowntime() {
        Log.d("CalibrationViewModel", "Calibration could not start");
        this.viewModel.postStatus(CalibrationFailed.INSTANCE);
    }

    @Override // com.telvaza.aspen.ICalibrationCapabilityCallbacks
    public final void channelComplete() {
        Log.d("CalibrationViewModel", "Channel complete");
        this.viewModel.postStatus(ChannelComplete.INSTANCE);
    }

    @Override // com.telvaza.aspen.ICalibrationCapabilityCallbacks
    public final void interruptedPeerDisconnected() {
        Log.d("CalibrationViewModel", "Calibration tws peer disconnected");
        // Passes true, while ConnectionEventHandler's device-disconnect and Bluetooth-off paths
        // pass false to handleDisconnect on the same view model.
        this.viewModel.handleDisconnect(true);
    }

    @Override // com.telvaza.aspen.ICalibrationCapabilityCallbacks
    public final void peerConnected() {
        Log.d("CalibrationViewModel", "Calibration peer connected");
        // Posts the same CalibrationState that ConnectionEventHandler posts after a connection
        // whose device service already reports the connection OK, so the one-bud and two-bud
        // routes end in the same state.
        this.viewModel.postStatus(CalibrationState.INSTANCE);
    }

    @Override // com.telvaza.aspen.ICalibrationCapabilityCallbacks
    public final void toneNotPlaying() {
        Log.d("CalibrationViewModel", "Tone not playing");
        this.viewModel.postStatus(ToneNotPlaying.INSTANCE);
    }

    @Override // com.telvaza.aspen.ICalibrationCapabilityCallbacks
    public final void tonePlaying() {
        Log.d("CalibrationViewModel", "Tone playing");
        this.viewModel.postStatus(TonePlaying.INSTANCE);
    }
}
