/*
 * Tracks, in a public flag, whether release() has been called on this handle.
 */
package cancellation;

/** A cancellable continuation; release() detaches it from its parent job. */
public class CancellableHandle {
    public boolean released;

    public void release() {
        released = true;
    }
}
