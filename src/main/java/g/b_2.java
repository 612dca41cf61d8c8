package g;

/** Allocates an instance of a class without running its constructor. */
public abstract class b_2 {
    public abstract Object q(Class<?> c) throws Exception;
}
