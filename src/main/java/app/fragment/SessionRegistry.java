/*
 * Process-wide singleton built in a static initializer. It holds an insertion-ordered map of
 * entries and a set that starts as the immutable empty set, so adding to snapshotSet as
 * constructed throws.
 */
package app.fragment;

import java.util.LinkedHashMap;
import java.util.Set;

import java.util.Collections;

public final class SessionRegistry {
    public static final SessionRegistry instance;
    public final Set snapshotSet;
    public final LinkedHashMap entries;

    static {
        instance = new SessionRegistry();
    }

    public SessionRegistry() {
        Set defaultSet = Collections.emptySet();
        this.snapshotSet = defaultSet;
        this.entries = new LinkedHashMap<Object, Object>();
    }
}
