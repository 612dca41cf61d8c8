package y4;

/** Class lookups. */
public final class r {
    private r() {
    }

    public static e5.b_2 a(Class<?> c) {
        return new e_2(c);
    }
}
