package j5;

/** Receives each value of a flow. */
public interface a_2 {
    Object b(Object value, i_2 context);
}
