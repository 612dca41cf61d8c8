/*
 * Base for suspendable steps that carry an execution context and an optional intercepted
 * continuation. The context comes either from the completion handle or from an explicit
 * constructor argument, and getContext refuses to return null. releaseIntercepted tears down the
 * intercepted continuation: it waits while the dispatched state is claimed, releases the state if
 * it is cancellable, and then marks the field as released.
 */
package app.coroutine;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.ui.graphics.AppHelpers;

import cancellation.CancellableHandle;
import dispatch.DispatchedHandle;

import app.util.Assertions;
import runtime.ContextElement;
import runtime.ContinuationHandle;
import runtime.ExecutionContext;
import runtime.Interceptor;

import support.Markers;

public abstract class CoroutineBase extends CoroutineImpl {
    /**
     * Null when the single-argument constructor gets a null completion, and getContext then fails
     * its not-null check.
     */
    public final ExecutionContext context;
    /**
     * releaseIntercepted treats null and this object as nothing to release and casts any other
     * value to DispatchedHandle.
     */
    public transient ContinuationHandle intercepted;

    public CoroutineBase(ContinuationHandle completion) {
        super(completion);
        ExecutionContext parentContext = completion != null ? completion.getContext() : null;
        this.context = parentContext;
    }

    @Override
    public ExecutionContext getContext() {
        ExecutionContext context = this.context;
        Assertions.checkNotNull(context);
        return context;
    }

    @Override
    public void releaseIntercepted() {
        ContinuationHandle intercepted = this.intercepted;
        if (!(intercepted == null || intercepted == this)) {
            ExecutionContext context = this.context;
            Assertions.checkNotNull(context);
            int keyCode = Interceptor.keyCode;
            // The context must hold an interceptor element, and a missing one fails the not-null
            // check before the dispatched state is read.
            ContextElement element = context.get(AppHelpers.interceptorKey);
            Assertions.checkNotNull(element);
            Interceptor interceptor = (Interceptor) element;
            DispatchedHandle dispatched = (DispatchedHandle) intercepted;
            AtomicReferenceFieldUpdater updater;
            // Wait until the dispatched continuation is no longer claimed.
            do {
                updater = DispatchedHandle.stateUpdater;
            } while (updater.get(dispatched) == Markers.CLAIMED);
            Object state = updater.get(dispatched);
            CancellableHandle cancellable;
            // Only a cancellable state is released; any other state value is left as it is.
            if (state instanceof CancellableHandle) {
                cancellable = (CancellableHandle) state;
            } else {
                cancellable = null;
            }
            if (cancellable != null) {
                cancellable.release();
            }
        }
        // Set even when nothing was released, so each call ends with the field holding the
        // released marker.
        this.intercepted = ReleasedMarker.INSTANCE;
    }

    public CoroutineBase(ContinuationHandle completion, ExecutionContext context) {
        super(completion);
        this.context = context;
    }
}
