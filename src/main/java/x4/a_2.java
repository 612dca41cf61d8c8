package x4;

/** A function of no arguments: c() gives its value. */
public interface a_2 {
    Object c();
}
