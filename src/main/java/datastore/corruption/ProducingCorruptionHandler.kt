/*
 * Handles a CorruptionException by returning the value that produceNewData builds from that
 * exception, so the caller receives replacement data instead of the exception.
 */
package datastore.corruption

import R.c_2
import androidx.datastore.core.CorruptionException
import java.io.IOException

/**
 * Produces new data on any data corruption.
 */
internal class ProducingCorruptionHandler<T>(
    private val produceNewData: (CorruptionException) -> T
) : c_2<T> {
    @Throws(IOException::class)
    override suspend fun a(ex: CorruptionException) = produceNewData(ex)
}
