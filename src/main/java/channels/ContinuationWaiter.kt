/*
 * Adapts a cancellable continuation that awaits a channel result to the Waiter interface, passing
 * registration of cancellation for a segment slot straight to it.
 */
package channels

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Waiter
import kotlinx.coroutines.internal.Segment

internal class ContinuationWaiter<E>(@JvmField val continuation: CancellableContinuationImpl<ChannelResult<E>>) : Waiter {
    override fun invokeOnCancellation(segment: Segment<*>, index: Int) = continuation.invokeOnCancellation(segment, index)
}
