/*
 * A dataless singleton; the private constructor keeps INSTANCE the only one.
 */
package app.calibration.state;

/**
 * Posted when the first ear is done; handled as RightEarStarted.
 */
public final class ChannelComplete extends events.RightEarStarted {
    public static final ChannelComplete INSTANCE = new ChannelComplete();

    private ChannelComplete() {
    }
}
