/*
 * Carries the id of a profile the headset removed.
 */
package app.events;

/**
 * The headset removed the profile with this id.
 */
public final class ClearedEvent extends RemoteProfileEvent {
    public final String profileId;

    public ClearedEvent(String profileId) {
        this.profileId = profileId;
    }
}
