/*
 * Holds saved navigation keys in mutable lists and an insertion-ordered map of key groups.
 */
package app.navigation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Saved navigation keys: the plain keys, the keys grouped by entry (keyGroups.value maps a name to
 * an Entry) and the extra keys.
 */
public final class NavigationState {
    public final List<String> keys = new ArrayList<>();
    public final Groups keyGroups = new Groups();
    public final List<String> extras = new ArrayList<>();

    public final Collection<String> extraKeys() {
        // Returns the live extras list, not a copy, so changes made through it change this state.
        return extras;
    }

    /** The current map of entries. */
    public static final class Groups {
        /**
         * Can be replaced; LinkedHashMap keeps the groups in insertion order.
         */
        public Map<String, Entry> value = new LinkedHashMap<>();
    }

    /** One group of keys. */
    public static final class Entry {
        public final List<String> keys = new ArrayList<>();
    }
}
