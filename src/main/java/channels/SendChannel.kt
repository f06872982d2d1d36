/*
 * Declares the producing side of a channel: a suspending send, a non-suspending trySend, and close
 * with an optional cause.
 */
package channels

public interface SendChannel<in E> {
    public suspend fun send(element: E)
    public fun trySend(element: E): ChannelResult<Unit>
    public fun close(cause: Throwable? = null): Boolean
}
