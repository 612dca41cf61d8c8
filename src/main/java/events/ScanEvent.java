package events;

/**
 * Scan-screen UI event that the scanning screen handles and then removes from the scan view model's events.
 */
public abstract class ScanEvent extends app.headphones.HeadphonesEvent {
}
