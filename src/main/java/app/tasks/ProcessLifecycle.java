package app.tasks;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole process's lifecycle: b counts started activities, c resumed ones; d and e record that
 * a pause and a stop were sent; g hands events on.
 */
public final class ProcessLifecycle {
    public int b;
    public int c;
    public boolean d = true;
    public boolean e = true;
    public final Registry g = new Registry();

    /** The events sent so far. */
    public static final class Registry {
        public final List<Lifecycle.Event> events = new ArrayList<>();

        public final void e(Lifecycle.Event event) {
            events.add(event);
        }
    }
}
