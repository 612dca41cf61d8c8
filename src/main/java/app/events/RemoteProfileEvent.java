package app.events;

import app.headphones.HeadphonesEvent;

/**
 * An answer of the headset about its stored (remote) profile, queued by RemoteProfileProcessor.
 */
public abstract class RemoteProfileEvent extends HeadphonesEvent {
}
