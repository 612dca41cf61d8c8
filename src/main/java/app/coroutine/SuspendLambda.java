/*
 * Passes an arity of 2 to the Kotlin runtime's SuspendLambda along with the completion.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

/** A suspend lambda taking two arguments (a receiver and the continuation). */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(Continuation completion) {
        super(2, completion);
    }
}
