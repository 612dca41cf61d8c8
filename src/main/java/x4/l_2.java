package x4;

/** A function of one argument: i(value) gives its result. */
public interface l_2 {
    Object i(Object value);
}
