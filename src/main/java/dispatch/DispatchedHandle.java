/*
 * stateUpdater gives atomic compare-and-set and get-and-set on the volatile state field of any
 * instance, without a separate AtomicReference per handle.
 */
package dispatch;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A continuation bound to a dispatcher; state holds its reusable cancellable continuation. */
public class DispatchedHandle {
    public static final AtomicReferenceFieldUpdater<DispatchedHandle, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(DispatchedHandle.class, Object.class, "state");
    public volatile Object state;
}
