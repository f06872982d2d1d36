/*
 * Exception with one shared instance, GENERIC, and a private constructor, used to signal a general
 * push failure.
 */
package com.lanrirel.ipush

class PushGenericException private constructor() : Exception("Push Generic exception") {
    companion object {
        @JvmField
        val GENERIC = PushGenericException()
    }
}
