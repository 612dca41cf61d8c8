package events;

/**
 * Calibration hint that the calibration screen handles and then removes from the pressedNoFlow.
 */
public abstract class CalibrationHint extends app.events.PressedNoEvent {
}
