package x4;

/** A function of two arguments: f(first, second) gives its result. */
public interface p_2<A, B, R> {
    R f(A first, B second);
}
