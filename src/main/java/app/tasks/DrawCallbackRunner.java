/*
 * Runs one task after the window's next draw: as a draw listener, onDraw posts this object to the
 * decor view, and run fires pendingTask and clears it.
 */
package app.tasks;

import android.app.Activity;
import android.view.ViewTreeObserver;

/** Runs the pending task once, posted on the next draw of the activity's window. */
public final class DrawCallbackRunner implements Runnable, ViewTreeObserver.OnDrawListener {
    public final Activity activity;
    public Runnable pendingTask;

    public DrawCallbackRunner(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Runnable task = pendingTask;
        if (task != null) {
            task.run();
            // Cleared only after a normal run, so later draws find nothing to do; a task that
            // throws stays set.
            pendingTask = null;
        }
    }

    @Override
    public void onDraw() {
        // Posting defers the task past the current draw pass, since an OnDrawListener must not
        // change the view tree inside onDraw.
        activity.getWindow().getDecorView().post(this);
    }
}
