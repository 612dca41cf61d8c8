package x1;

/** The result of a fetch: a value (a) or an exception (b). */
public final class w_2 {
    public final Object a;
    public final Throwable b;

    public w_2(Object value) {
        this.a = value;
        this.b = null;
    }

    public w_2(Throwable exception) {
        this.a = null;
        this.b = exception;
    }
}
