/*
 * A continuation implementing this can be asked for its context, and that context for elements by
 * key.
 */
package runtime;

/** A continuation as the coroutine base sees it: it has a context. */
public interface ContinuationHandle {
    ExecutionContext getContext();
}
