/*
 * Reports the headset's newly active profile as a remote-profile event, fixed at construction.
 */
package app.events;

import com.telvaza.aspen.ProfileData;

/**
 * The headset activated a profile; profile is the one it now holds (null if it could not be read).
 */
public final class ActivatedEvent extends RemoteProfileEvent {
    public final ProfileData profile;

    public ActivatedEvent(ProfileData profile) {
        this.profile = profile;
    }
}
