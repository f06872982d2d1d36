/*
 * Declares subscribing and unsubscribing topics and registering tokens, each by string.
 */
package app.push2

interface TopicSubscriber {
    fun subscribe(topic: String)

    fun registerToken(token: String)

    fun unsubscribe(topic: String)
}
