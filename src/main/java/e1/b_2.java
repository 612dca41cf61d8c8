package e1;

/** Key of one extra. */
public interface b_2 {
}
