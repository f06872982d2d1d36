/*
 * Wraps a completion with an explicit coroutine context so that a result resumed into it passes
 * through unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ContextContinuation(completion: Continuation<Any?>, context: CoroutineContext) :
    ContinuationImpl(completion, context) {
    /**
     * Failures are rethrown, so they reach the completion as a failed result.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}
