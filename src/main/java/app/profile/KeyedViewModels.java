package app.profile;

import java.util.HashMap;

/** The view models kept by key. */
public final class KeyedViewModels {
    public final HashMap<String, Object> map = new HashMap<>();

    /** Clears the store. */
    public final void clear() {
        // Only empties the map; nothing is called on the removed objects.
        map.clear();
    }
}
