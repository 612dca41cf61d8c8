/*
 * A Runnable whose run does nothing, for callbacks that need no work.
 */
package app.calibration;

public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
