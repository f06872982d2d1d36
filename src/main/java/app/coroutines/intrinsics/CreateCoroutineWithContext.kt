/*
 * A hand-written two-step state machine that starts a receiver lambda under a given context and
 * then forwards the lambda's eventual result to the completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CreateCoroutineWithContext(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: Function2<Any?, Continuation<*>, Any?>,
    private val receiver: Any?
) : ContinuationImpl(completion, context) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            // First resume: rethrows an initial failure, then runs the block with this object as
            // its continuation.
            0 -> {
                label = 1
                result.getOrThrow() // just a check for exception
                block(receiver, this)
            }
            // Second resume carries the block's result after it suspended. Any later resume is
            // rejected.
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
