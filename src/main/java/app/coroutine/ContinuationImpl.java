/*
 * Only forwards the completion to the Kotlin runtime's ContinuationImpl; it adds no state or
 * behaviour.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

/** The continuation of a suspend function that is not a lambda. */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
