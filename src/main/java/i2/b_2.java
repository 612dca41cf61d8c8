package i2;

/** Reads JSON tokens: p() peeks (1 = array start), a() begins and c() ends an array, l() reads a number. */
public abstract class b_2 {
    public abstract int p() throws a_2;

    public abstract void a() throws a_2;

    public abstract void c() throws a_2;

    public abstract double l() throws a_2;
}
