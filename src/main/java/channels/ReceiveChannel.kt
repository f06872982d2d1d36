/*
 * Declares the consuming side of a channel: suspending and non-suspending receives, cancellation
 * with an optional cause, and iteration in for loops.
 */
package channels

import java.util.concurrent.CancellationException

public interface ReceiveChannel<out E> {
    public suspend fun receive(): E
    public suspend fun receiveCatching(): ChannelResult<E>
    public fun poll(): ChannelResult<E>
    public fun cancel(cause: CancellationException? = null)
    public operator fun iterator(): ChannelIterator<E>
}
