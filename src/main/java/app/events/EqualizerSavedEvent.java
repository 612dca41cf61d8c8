/*
 * One shared instance serves every save confirmation, since the event has no fields.
 */
package app.events;

import app.headphones.HeadphonesEvent;

/**
 * The headset confirmed that the equalizer settings were saved.
 */
public final class EqualizerSavedEvent extends HeadphonesEvent {
    public static final EqualizerSavedEvent instance = new EqualizerSavedEvent();
}
