/*
 * A dataless singleton, the counterpart of TonePlaying under a different parent type.
 */
package app.calibration.state;

/**
 * Posted when the headphones stop the tone; handled as CalibrationPaused.
 */
public final class ToneNotPlaying extends events.CalibrationPaused {
    public static final ToneNotPlaying INSTANCE = new ToneNotPlaying();

    private ToneNotPlaying() {
    }
}
