/*
 * Carries the id of a locally known profile and the headset's processing flag, parsed once from
 * text.
 */
package app.events;

/**
 * The headset holds a profile that matches a local one; apsOn is the headset's processing flag,
 * given as the event value ("true"/"false").
 */
public final class ExistingRemoteProfileEvent extends RemoteProfileEvent {
    public final boolean apsOn;
    public final String profileId;

    public ExistingRemoteProfileEvent(String apsOn, String profileId) {
        // parseBoolean is true only for "true", in any letter case; null or any other text gives
        // false.
        this.apsOn = Boolean.parseBoolean(apsOn);
        this.profileId = profileId;
    }
}
