/*
 * Holds one pending task; handle clears it before running it, so re-entry or a throw never runs it
 * twice.
 */
package app.tasks;

/** A point whose pending work runs once when handled. */
public final class CanvasPoint {
    public Runnable pending;

    public static void handle(CanvasPoint point) {
        Runnable task = point.pending;
        point.pending = null;
        if (task != null) {
            task.run();
        }
    }
}
