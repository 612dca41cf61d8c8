/*
 * Lets the profile card's listeners reach the EqualizerFragment they were created for.
 */
package app.equalizer.ui;

/**
 * Receiver of the profile card's actions; they act through its fragment.
 */
public final class ProfileActions {
    public final EqualizerFragment fragment;

    public ProfileActions(EqualizerFragment fragment) {
        this.fragment = fragment;
    }
}
