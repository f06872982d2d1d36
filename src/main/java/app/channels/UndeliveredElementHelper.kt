/*
 * Runs an element handler for an element that was never delivered and turns any throwable it
 * raises into an UndeliveredElementException. undeliveredHandler builds a callback that ignores
 * its Throwable argument and calls reportUndelivered. That function passes any exception it gets
 * to handleCoroutineException for the given context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.channels

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.UndeliveredElementException

internal fun <E> undeliveredHandler(
    handler: (E) -> Unit,
    element: E,
    coroutineContext: CoroutineContext
): (Throwable) -> Unit = { t -> handler.reportUndelivered(element, coroutineContext) }

internal fun <E> (((E) -> Unit)).reportUndelivered(element: E, context: CoroutineContext) {
    callUndeliveredElementCatchingException(element, null)?.let { ex ->
        handleCoroutineException(context, ex)
    }
}

internal fun <E> ((E) -> Unit).callUndeliveredElementCatchingException(
    element: E,
    undeliveredElementException: UndeliveredElementException? = null
): UndeliveredElementException? {
    try {
        this(element)
    } catch (ex: Throwable) {
        // A new exception is made when none was passed in, or when the one passed in already has
        // this throwable as its cause. Otherwise the throwable is added as suppressed to the first
        // exception.
        return if (undeliveredElementException == null || undeliveredElementException.cause === ex) {
            UndeliveredElementException("Exception in undelivered element handler for $element", ex)
        } else {
            undeliveredElementException.addSuppressed(ex)
            // return first exception
            undeliveredElementException
        }
    }
    // Reached only when the handler returns normally, so the incoming exception, or null, goes
    // back unchanged.
    return undeliveredElementException
}
