package events;

/**
 * Calibration UI event that the calibration screen handles and then removes from the pressedYesFlow.
 */
public abstract class CalibrationEvent extends app.headphones.HeadphonesEvent {
}
