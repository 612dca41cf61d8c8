package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole process's lifecycle: b counts started activities, c resumed ones; d and e record that
 * a pause and a stop were sent; g hands events on.
 */
public final class l0_2 implements w_2 {
    public static final l0_2 j = new l0_2();
    public int b;
    public int c;
    public boolean d = true;
    public boolean e = true;
    public final Registry g = new Registry();

    /** The events sent so far. */
    public static final class Registry {
        public final List<n_2> events = new ArrayList<>();

        public final void e(n_2 event) {
            events.add(event);
        }
    }
}
