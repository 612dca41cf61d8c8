/*
 * Responds to audio focus changes for calibration playback; whatever the variant or focus change,
 * the callback only reads CalibrationPlayer.DEFAULT_FLAGS, so no state in this object changes.
 */
package app.calibration;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final int variant;

    public AudioFocusListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        switch (this.variant) {
            case 0:
                int unused = CalibrationPlayer.DEFAULT_FLAGS;
                break;
            default:
                int unused2 = CalibrationPlayer.DEFAULT_FLAGS;
                break;
        }
    }
}
