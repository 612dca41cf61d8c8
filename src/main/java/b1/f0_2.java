package b1;

/** A fragment whose view attachment is awaited. */
public final class f0_2 {
}
