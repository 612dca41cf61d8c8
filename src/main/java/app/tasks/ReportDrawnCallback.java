/*
 * Wraps a HostController as a Callback whose call reports the activity fully drawn and returns
 * null.
 */
package app.tasks;

import app.ui.handlers.HostActivity;

import app.callbacks.Callback;

public final class ReportDrawnCallback implements Callback {
    public final HostController activity;

    public ReportDrawnCallback(HostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() {
        this.activity.reportFullyDrawn();
        return null;
    }
}
