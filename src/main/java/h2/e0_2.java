package h2;

/** Parses one value from a JSON reader at a scale. */
public interface e0_2 {
    Object c(i2.b_2 reader, float scale) throws i2.a_2;
}
