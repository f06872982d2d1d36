/*
 * Handles a CorruptionException by rethrowing the same instance unchanged, so the corruption
 * reaches the caller.
 */
package datastore.corruption

import R.c_2
import androidx.datastore.core.CorruptionException

internal class ThrowingCorruptionHandler<T> : c_2<T> {
    @Throws(CorruptionException::class)
    override suspend fun a(ex: CorruptionException) = throw ex
}
