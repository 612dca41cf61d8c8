package androidx.lifecycle;

/** The lifecycle events the hooks react to. */
public enum n_2 {
    ON_CREATE,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY
}
