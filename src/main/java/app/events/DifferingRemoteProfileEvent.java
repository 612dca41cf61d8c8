/*
 * Carries the headset's profile together with the id under which it is known locally, as a
 * remote-profile event.
 */
package app.events;

import com.telvaza.aspen.ProfileData;

/**
 * The headset holds a profile whose id is known locally but whose content differs.
 */
public final class DifferingRemoteProfileEvent extends RemoteProfileEvent {
    public final ProfileData profile;
    public final String profileId;

    public DifferingRemoteProfileEvent(ProfileData profile, String profileId) {
        this.profile = profile;
        this.profileId = profileId;
    }
}
