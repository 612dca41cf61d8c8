package androidx.lifecycle;

/** Told of each lifecycle event of an owner. */
public interface u_2 {
    void g(w_2 owner, n_2 event);
}
