package androidx.lifecycle;

/** Something with a lifecycle. */
public interface w_2 {
}
