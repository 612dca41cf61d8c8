/*
 * Holds nothing, so INSTANCE stands for every occurrence; its toString prints the simple name of
 * its class.
 */
package events;

/**
 * The left ear is done: the right-ear animation and progress colour follow.
 */
public class RightEarStarted extends CalibrationEvent {
    public static final RightEarStarted INSTANCE = new RightEarStarted();

    protected RightEarStarted() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
