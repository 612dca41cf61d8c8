/*
 * Subclasses must supply getContext; releaseIntercepted is an empty hook they may override, and
 * completion is fixed at construction.
 */
package app.coroutine;

import runtime.ContinuationHandle;
import runtime.ExecutionContext;

/** A coroutine step that resumes its completion when done. */
public abstract class CoroutineImpl implements ContinuationHandle {
    public final ContinuationHandle completion;

    public CoroutineImpl(ContinuationHandle completion) {
        this.completion = completion;
    }

    @Override
    public abstract ExecutionContext getContext();

    public void releaseIntercepted() {
    }
}
