/*
 * Empty-context counterpart of ContextContinuation, built on the restricted base class; each
 * resumed result passes straight through and failures are rethrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

internal class NoContextContinuation(completion: Continuation<Any?>) :
    RestrictedContinuationImpl(completion) {
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}
