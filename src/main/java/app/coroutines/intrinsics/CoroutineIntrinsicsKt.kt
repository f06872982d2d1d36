/*
 * Builds and starts suspend lambdas that take a receiver, and picks a continuation wrapper by
 * whether the completion's context is empty. createCoroutine returns a continuation that has not
 * started yet. invokeCoroutine runs the lambda at once on the caller's thread. Both first pass the
 * completion through the debug probe.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * Creates a coroutine for this block with [receiver] and [completion], without intercepting it.
 */
fun <R, T> (suspend R.() -> T).createCoroutine(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    val probeCompletion: Continuation<T> = probeCoroutineCreated(completion)

    // Compiled suspend lambdas build their own state machine through create. Other function
    // objects are wrapped in one of the hand-written state machines.
    return (if (this is BaseContinuationImpl) {
        create(receiver, probeCompletion)
    } else {
        val context: CoroutineContext = probeCompletion.context
        // The restricted variant is used only for an empty context. Any other context needs the
        // class that carries the context.
        if (context === EmptyCoroutineContext) CreateCoroutineWithReceiver(
            probeCompletion as Continuation<Any?>,
            this as Function2<Any?, Continuation<*>, Any?>,
            receiver
        )
        else CreateCoroutineWithContext(
            probeCompletion as Continuation<Any?>,
            context,
            this as Function2<Any?, Continuation<*>, Any?>,
            receiver
        )
    }) as Continuation<Unit>

}


/**
 * Returns the intercepted continuation when this is a [ContinuationImpl], otherwise this continuation.
 */
fun <T> Continuation<T>.unwrapCompletion(): Continuation<T> {
    return ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>
}

fun <R, T> (suspend R.() -> T).invokeCoroutine(
    receiver: R,
    completion: Continuation<T>
): Any? {
    val wrappedCompletion = probeCoroutineCreated(completion).wrapContinuation()
    // Returns the lambda's value directly, or the suspension marker if it suspended; in that case
    // the wrapped completion receives the result later.
    return (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, wrappedCompletion)
}

private fun <T> Continuation<T>.wrapContinuation(): Continuation<T> {
    val context: CoroutineContext = this.context
    return (if (context === EmptyCoroutineContext)
        NoContextContinuation(this as Continuation<Any?>)
    else ContextContinuation(this as Continuation<Any?>, context))
            as Continuation<T>
}
