/*
 * Runs as a suspend function: invoking it with a scope collects the whole flow and suspends until
 * the flow completes. The handler's return value is dropped.
 */
package ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/** Collects one flow in the scope it is launched in, handing each value to [handler]. */
class CollectorScope(
    val flow: Flow<*>,
    val handler: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect { handler(it) }
    }
}
