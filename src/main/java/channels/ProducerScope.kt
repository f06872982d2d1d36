/*
 * Gives a producer block both a coroutine scope and the sending side of a channel.
 */
package channels

import kotlinx.coroutines.CoroutineScope

public interface ProducerScope<in E> : CoroutineScope, SendChannel<E>
