// Stands in for androidx.paging's cachedIn (paging-common 3.x), which no registry serves.
package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn

/**
 * Keeps the upstream flow and the loaded (and transformed) pages alive in [scope], so that a new
 * collector (for example a recreated view) gets the latest [PagingData] with the pages already
 * loaded instead of starting over. The upstream is collected once, when first needed; the pages of
 * a generation are dropped when the next generation arrives or [scope] ends.
 */
fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> {
    val upstream = this
    return flow {
        var previousGeneration: Job? = null
        upstream.collect { data ->
            previousGeneration?.cancel()
            val generation = Job(scope.coroutineContext[Job])
            previousGeneration = generation
            val cachedSnapshots = data.snapshots.shareIn(
                CoroutineScope(scope.coroutineContext + generation),
                SharingStarted.Lazily,
                replay = 1,
            )
            emit(PagingData(cachedSnapshots, data.receiver))
        }
    }.shareIn(scope, SharingStarted.Lazily, replay = 1)
}
