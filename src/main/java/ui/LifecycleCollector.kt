/*
 * Wraps the single flow in a one-element list for AppHelpers.collectInLifecycle, which takes a
 * list of flows.
 */
package ui

import androidx.lifecycle.LifecycleOwner
import app.ui.graphics.AppHelpers
import kotlinx.coroutines.flow.Flow

/** Collects a flow while the owner is at least started, handing each event to the collector. */
object LifecycleCollector {
    @JvmStatic
    fun collect(owner: LifecycleOwner, flow: Flow<*>, collector: (Any?) -> Unit) =
        AppHelpers.collectInLifecycle(owner, listOf(flow), collector)
}
