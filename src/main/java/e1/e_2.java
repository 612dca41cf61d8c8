package e1;

/** Extras that start as a copy of others and can be added to. */
public final class e_2 extends c_2 {
    public e_2(c_2 initial) {
        if (initial != null) {
            map.putAll(initial.map);
        }
    }

    public final void b(b_2 key, Object value) {
        map.put(key, value);
    }
}
