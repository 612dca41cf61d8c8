package androidx.lifecycle;

import java.util.HashMap;

/** The view models kept by key. */
public final class l1_2 {
    public final HashMap<String, Object> a = new HashMap<>();

    /** Clears the store. */
    public final void a() {
        a.clear();
    }
}
