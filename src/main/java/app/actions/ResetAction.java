/*
 * A stateless singleton; the private constructor leaves INSTANCE as the only value.
 */
package app.actions;

/**
 * The scan ran out of time (TaskRunner kind 14 hands it to ScanViewModel.dispatch).
 */
public final class ResetAction {
    public static final ResetAction INSTANCE = new ResetAction();

    private ResetAction() {
    }
}
