package app.profile;

/** Extras that start as a copy of others and can be added to. */
public final class MutableFactoryExtras extends FactoryExtras {
    public MutableFactoryExtras(FactoryExtras initial) {
        // Copies the entries once, so later changes to initial are not seen; a null initial starts
        // empty.
        if (initial != null) {
            map.putAll(initial.map);
        }
    }

    public final void set(FactoryExtrasKey key, Object value) {
        // Replaces any value already stored under the key.
        map.put(key, value);
    }
}
