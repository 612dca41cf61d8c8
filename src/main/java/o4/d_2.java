package o4;

/**
 * A pair as NavigationLambda reads it: a first, b second.
 */
public class d_2 {
    public final Object a;
    public final Object b;

    public d_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
