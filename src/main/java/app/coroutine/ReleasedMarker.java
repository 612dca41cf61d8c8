/*
 * A shared singleton with no state; asking it for a context always throws, so code that resumes a
 * released continuation fails at once.
 */
package app.coroutine;

import runtime.ContinuationHandle;
import runtime.ExecutionContext;

/** Stands in for an intercepted continuation once it has been released. */
public final class ReleasedMarker implements ContinuationHandle {
    public static final ReleasedMarker INSTANCE = new ReleasedMarker();

    private ReleasedMarker() {
    }

    @Override
    public ExecutionContext getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }
}
