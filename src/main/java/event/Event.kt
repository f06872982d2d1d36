/*
 * Wraps an optional payload that can be taken only once: the first consume call returns it and
 * marks the event consumed, and every later call returns null. Equality and hashing use the
 * payload and the consumed flag, never the target.
 */
package event

import target.EventTarget

open class Event<T>(private val content: T?, val target: EventTarget<*>? = null) {
    private var consumed: Boolean = false

    fun consume() : T? {
        if(consumed) {
            return null
        }
        consumed = true
        return content
    }

    fun isConsumed() : Boolean {
        return consumed
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Event<*>

        if (content != other.content) return false
        if (consumed != other.consumed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content?.hashCode() ?: 0
        result = 31 * result + consumed.hashCode()
        return result
    }


}
