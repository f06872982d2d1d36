/*
 * Helpers for running flow code in another coroutine context without dispatching.
 */
package sharedflow

import app.channels.restoreThreadContext
import app.channels.threadContextElements
import app.channels.updateThreadContext
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Sending and no-op collectors are returned unchanged; any other collector is wrapped with the
 * given context.
 */
private fun <T> FlowCollector<T>.asSafeFlow(context: CoroutineContext): FlowCollector<T> =
    when (this) {
        is SendingCollector, is NopCollector -> this
        else -> UndispatchedContextCollector(this, context)
    }

/**
 * Swaps the thread context elements to newContext, then runs block on the current thread with a
 * continuation that carries newContext.
 */
suspend fun <T, V> withContextUndispatched(
    newContext: CoroutineContext,
    value: V,
    countOrElement: Any? = threadContextElements(newContext),
    block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { uCont: Continuation<T> ->
    val oldValue = updateThreadContext(newContext, countOrElement)
    try {
        // The finally runs whether block returns or first suspends, so the old thread context is
        // restored in both cases.
        block.startCoroutineUninterceptedOrReturn(value, StackFrameContinuation(uCont, newContext))
    } finally {
        restoreThreadContext(newContext, oldValue)
    }
}
