package app.events;

/**
 * Base of the calibration hints queued in the CalibrationViewModel's pressedNoFlow (TaskRunnable kind 8).
 */
public abstract class PressedNoEvent extends app.headphones.HeadphonesEvent {
}
