/*
 * Gives the server's current time from one network fetch and then advances it locally. The first
 * successful fetch stores the server timestamp and the device's elapsedRealtime at that moment.
 * Later calls add the time elapsed since then, without asking the server again. Since
 * elapsedRealtime is monotonic, changes to the device clock do not shift the result.
 */
package app.repository

import android.os.SystemClock
import app.coroutines.AppDispatchers
import app.network.datasource.TimeNetworkDataSource
import app.result.Result
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TimeRepository @Inject constructor(
    private val networkDataSource: TimeNetworkDataSource
) {

    var serverTimestamp = 0L
    var syncElapsedRealtime = 0L

    suspend fun fetchServerTimestamp(): Long = withContext(AppDispatchers.io()) {
        // For example, a stored timestamp of 1000 synced at elapsed 5000 gives 3000 when elapsed
        // reaches 7000.
        if (serverTimestamp != 0L && syncElapsedRealtime != 0L) {
            // Calcola l'orario attuale usando il monotonic clock
            return@withContext serverTimestamp + (SystemClock.elapsedRealtime() - syncElapsedRealtime)
        } else {
            val timeResponse = networkDataSource.getServerTimestamp()
            if (timeResponse is Result.Success) {
                val timestamp = timeResponse.data?.data
                if (timestamp != null) {
                    serverTimestamp = timestamp
                    syncElapsedRealtime = SystemClock.elapsedRealtime()
                    // Restituisci il timestamp ricevuto dal server
                    return@withContext timestamp
                }
            }
            // A result of 0 means no time was obtained, and the next call tries the network again.
            return@withContext 0L // Valore di fallback
        }
    }
}
