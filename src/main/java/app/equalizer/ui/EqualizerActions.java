/*
 * Lets the EQ card's callbacks reach the EqualizerFragment they were created for.
 */
package app.equalizer.ui;

/**
 * Receiver of the EQ card's callbacks (live set, save, reset); they act through its fragment.
 */
public final class EqualizerActions {
    public final EqualizerFragment fragment;

    public EqualizerActions(EqualizerFragment fragment) {
        this.fragment = fragment;
    }
}
