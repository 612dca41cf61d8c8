/*
 * A dataless singleton; every post of INSTANCE posts the same object.
 */
package app.calibration.state;

/**
 * Posted when the headphones play a tone; handled as CalibrationStarted.
 */
public final class TonePlaying extends events.CalibrationStarted {
    public static final TonePlaying INSTANCE = new TonePlaying();

    private TonePlaying() {
    }
}
