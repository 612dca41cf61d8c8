package k2;

/** The start and end values of a frame. */
public final class b_2 {
    public Object a;
    public Object b;
}
