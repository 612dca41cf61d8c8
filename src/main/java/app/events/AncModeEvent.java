/*
 * Carries the headset's reported ANC mode, unchanged after construction, as a headphones event.
 */
package app.events;

import app.headphones.HeadphonesEvent;

import com.telvaza.aspen.AncMode;

/**
 * The ANC mode the headset reported.
 */
public final class AncModeEvent extends HeadphonesEvent {
    public final AncMode mode;

    public AncModeEvent(AncMode mode) {
        this.mode = mode;
    }
}
