/*
 * Ties a producer coroutine's lifecycle to its channel: normal completion closes the channel, and
 * cancellation closes it with the cause.
 */
package channels

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException

internal class ProducerCoroutine<E>(
    parentContext: CoroutineContext,
    channel: Channel<E>
) : ChannelCoroutine<E>(parentContext, channel, initParentJob = true, active = true), ProducerScope<E> {
    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // When close returns false and no handler took the cause, the exception is passed to the
        // context's exception handling so it is not lost.
        if (!_channel.close(cause) && !handled)
            handleCoroutineException(context, cause)
    }
    override fun onCompleted(value: Unit) { _channel.close() }
    override val isActive: Boolean
        get() = super.isActive
}
