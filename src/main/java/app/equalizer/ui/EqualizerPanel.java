/*
 * Gives listeners two names, host and container, for the same EqualizerActions.
 */
package app.equalizer.ui;

/**
 * What the tab's click and scroll listeners reach through an EqualizerView: its actions, under
 * the names host and container.
 */
public abstract class EqualizerPanel {
    public final EqualizerActions host;
    public final EqualizerActions container;

    protected EqualizerPanel(EqualizerActions actions) {
        // Both fields hold the same object, so a change through one is seen through the other.
        this.host = actions;
        this.container = actions;
    }
}
