/*
 * A single shared instance signals every change to the stored profiles.
 */
package app.events;

import app.headphones.HeadphonesEvent;

/**
 * The stored profiles changed (a profile was added).
 */
public final class ProfilesChangedEvent extends HeadphonesEvent {
    public static final ProfilesChangedEvent instance = new ProfilesChangedEvent();
}
