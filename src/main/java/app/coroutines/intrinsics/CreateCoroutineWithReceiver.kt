/*
 * The same two-step state machine as the context variant, but built on the restricted base class
 * for completions with an empty context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

internal class CreateCoroutineWithReceiver(
    completion: Continuation<Any?>,
    private val block: Function2<Any?, Continuation<*>, Any?>,
    private val receiver: Any?
) : RestrictedContinuationImpl(completion) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            // Starting step: an initial failure is rethrown before the block runs.
            0 -> {
                label = 1
                result.getOrThrow() // just a check for exception
                block(receiver, this)
            }
            // Carries the result of a suspended block. Label 2 makes any further resume throw.
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
