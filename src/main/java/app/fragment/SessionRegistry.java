package app.fragment;

import java.util.LinkedHashMap;
import java.util.Set;

import sets.DefaultSet;

public final class SessionRegistry {
    /**
     * One shared registry, created when the class loads.
     */
    public static final SessionRegistry instance;
    public final Set snapshotSet;
    public final LinkedHashMap entries;

    static {
        instance = new SessionRegistry();
    }

    public SessionRegistry() {
        // Starts from the shared DefaultSet; entries keeps insertion order.
        DefaultSet defaultSet = DefaultSet.INSTANCE;
        this.snapshotSet = defaultSet;
        this.entries = new LinkedHashMap<Object, Object>();
    }
}
