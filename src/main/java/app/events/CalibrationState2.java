package app.events;

/**
 * Base of every calibration state the CalibrationViewModel posts into its pressedYesFlow (TaskRunnable kind 9).
 */
public abstract class CalibrationState2 extends app.headphones.HeadphonesEvent {
}
