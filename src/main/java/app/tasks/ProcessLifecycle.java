/*
 * Tracks process-wide state as counts of started and resumed activities plus two flags, and
 * records forwarded lifecycle events in Registry in arrival order. The fields are public and
 * unsynchronized, so update them from one thread.
 */
package app.tasks;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole process's lifecycle: it counts started and resumed activities, records that a pause
 * and a stop were sent, and hands events on to its registry.
 */
public final class ProcessLifecycle {
    public int startedCounter;
    public int resumedCounter;
    /**
     * Both flags start true, as though a pause and a stop were already sent before any activity
     * started.
     */
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final Registry registry = new Registry();

    /** The events sent so far. */
    public static final class Registry {
        public final List<Lifecycle.Event> events = new ArrayList<>();

        public final void handleLifecycleEvent(Lifecycle.Event event) {
            // Events are only ever appended, so the list keeps every event in order, duplicates
            // included.
            events.add(event);
        }
    }
}
