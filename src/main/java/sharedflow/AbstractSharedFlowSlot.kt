/*
 * The slot contract: claim a slot for a flow, and hand back waiting continuations.
 */
package sharedflow

import kotlin.coroutines.Continuation

internal abstract class AbstractSharedFlowSlot<F> {
    abstract fun tryAllocate(flow: F): Boolean
    abstract fun takePendingCollectors(flow: F): Array<Continuation<Unit>?>
}
