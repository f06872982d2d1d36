/*
 * A shared zero-length continuation array for when none are pending.
 */
package sharedflow

import kotlin.coroutines.Continuation

@JvmField
internal val EMPTY_SLOTS = arrayOfNulls<Continuation<Unit>>(0)
