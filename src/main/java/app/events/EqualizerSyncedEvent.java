/*
 * One shared instance serves every sync notice, since the event has no fields.
 */
package app.events;

import app.headphones.HeadphonesEvent;

/**
 * The headset finished syncing the equalizer settings.
 */
public final class EqualizerSyncedEvent extends HeadphonesEvent {
    public static final EqualizerSyncedEvent instance = new EqualizerSyncedEvent();
}
