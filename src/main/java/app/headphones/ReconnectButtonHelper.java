/*
 * Toggles a reconnect button and its progress bar from one connection state. Exactly one of the
 * two is visible at a time.
 */
package app.headphones;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import app.landing.ConnectionState;

/**
 * Shows the reconnect progress in place of the reconnect button while a connection is attempted.
 */
public final class ReconnectButtonHelper {
    public final Button button;
    public final ProgressBar progressBar;

    public ReconnectButtonHelper(Button button, ProgressBar progressBar) {
        this.button = button;
        this.progressBar = progressBar;
    }

    public final void update(ConnectionState state) {
        boolean connecting = state == ConnectionState.CONNECTING;
        // INVISIBLE rather than GONE keeps both views' space, so swapping them does not shift the
        // layout.
        progressBar.setVisibility(connecting ? View.VISIBLE : View.INVISIBLE);
        button.setVisibility(connecting ? View.INVISIBLE : View.VISIBLE);
        // Every state other than CONNECTING, null included, shows the button enabled and hides the
        // progress bar.
        button.setEnabled(!connecting);
    }
}
