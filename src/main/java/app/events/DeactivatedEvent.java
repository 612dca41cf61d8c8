/*
 * Carries the id of a profile the headset switched off.
 */
package app.events;

/**
 * The headset switched off the profile with this id.
 */
public final class DeactivatedEvent extends RemoteProfileEvent {
    public final String profileId;

    public DeactivatedEvent(String profileId) {
        this.profileId = profileId;
    }
}
