package x1;

/** A fixed value handed out by a value callback. */
public final class c0_2 {
}
