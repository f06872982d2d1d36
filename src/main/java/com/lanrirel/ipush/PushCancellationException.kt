/*
 * Exception with one shared instance, CANCELLATION, and a private constructor, used to signal a
 * cancelled push.
 */
package com.lanrirel.ipush

class PushCancellationException private constructor() : Exception("Push Cancellation exception") {
    companion object {
        @JvmField
        val CANCELLATION = PushCancellationException()
    }
}
