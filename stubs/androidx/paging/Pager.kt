// Stands in for androidx.paging.Pager (paging-common 3.x), which no registry serves.
package androidx.paging

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Builds a [Flow] of [PagingData]. Each collection of [flow] takes a [PagingSource] from
 * [pagingSourceFactory] and emits its data; when that source is invalidated, a new source is made,
 * starting from the old source's [PagingSource.getRefreshKey], and a new [PagingData] is emitted.
 * Loads run in the coroutine that collects [flow] and stop when that collection ends.
 */
class Pager<Key : Any, Value : Any>(
    config: PagingConfig,
    initialKey: Key? = null,
    pagingSourceFactory: () -> PagingSource<Key, Value>,
) {
    val flow: Flow<PagingData<Value>> = channelFlow {
        var key = initialKey
        var previous: PagingSource<Key, Value>? = null
        while (true) {
            val source = pagingSourceFactory()
            check(source !== previous) {
                "The pagingSourceFactory returned the PagingSource it returned before; it must " +
                    "return a new instance on every call."
            }
            previous = source
            val fetcher = PageFetcher(source, config, key, this)
            val invalidated = CompletableDeferred<Unit>()
            val onInvalidated: () -> Unit = { invalidated.complete(Unit) }
            source.registerInvalidatedCallback(onInvalidated)
            try {
                send(PagingData(fetcher.snapshots, fetcher))
                invalidated.await()
            } finally {
                source.unregisterInvalidatedCallback(onInvalidated)
                fetcher.close()
            }
            key = fetcher.nextRefreshKey(key)
        }
    }
}

/**
 * Loads the pages of one generation (one [PagingSource]) in [parentScope]: the first page when its
 * snapshots are first collected, then a page before or after the loaded ones whenever fewer than
 * [PagingConfig.prefetchDistance] loaded items lie between the last accessed item and that end.
 */
internal class PageFetcher<Key : Any, Value : Any>(
    private val source: PagingSource<Key, Value>,
    private val config: PagingConfig,
    private val initialKey: Key?,
    parentScope: CoroutineScope,
) : PagingReceiver {

    private enum class LoadType { REFRESH, PREPEND, APPEND }

    private class Loaded<Key : Any, Value : Any>(val id: Int, val page: PagingSource.LoadResult.Page<Key, Value>) {
        val snapshotPage = PageSnapshot.Page(id, page.data)
    }

    private val scope = CoroutineScope(parentScope.coroutineContext + SupervisorJob(parentScope.coroutineContext[Job]))
    private val lock = Any()

    // All guarded by lock.
    private var started = false
    private val pages = ArrayList<Loaded<Key, Value>>()
    private var loadStates = LoadStates(
        refresh = LoadState.NotLoading(false),
        prepend = LoadState.NotLoading(false),
        append = LoadState.NotLoading(false),
    )
    private var lastHint: ViewportHint? = null

    private val state = MutableStateFlow(PageSnapshot<Value>(emptyList(), loadStates))

    val snapshots: Flow<PageSnapshot<Value>> = state.onStart { start() }

    private fun start() {
        synchronized(lock) {
            if (started) return
            started = true
        }
        launchLoad(LoadType.REFRESH, retry = false)
    }

    override fun accessHint(hint: ViewportHint) {
        synchronized(lock) { lastHint = hint }
        loadNearHint()
    }

    override fun retry() {
        val failed = synchronized(lock) {
            LoadType.values().filter { stateOf(it) is LoadState.Error }
        }
        failed.forEach { launchLoad(it, retry = true) }
    }

    override fun refresh() {
        source.invalidate()
    }

    fun close() {
        scope.cancel()
    }

    /** The key for the next generation's first load: the source's refresh key once something loaded, else [currentKey]. */
    fun nextRefreshKey(currentKey: Key?): Key? {
        val pagingState = synchronized(lock) {
            if (pages.isEmpty()) return currentKey
            val hint = lastHint
            val anchor = hint?.let { h ->
                (h.itemsBefore + pages.filter { it.id < h.firstPageId }.sumOf { it.page.data.size })
                    .coerceAtMost(pages.sumOf { it.page.data.size } - 1)
            }
            PagingState(pages.map { it.page }, anchor, config, leadingPlaceholderCount = 0)
        }
        return source.getRefreshKey(pagingState)
    }

    /** Starts a load before or after the loaded pages when the last access came close enough to that end. */
    private fun loadNearHint() {
        val (prepend, append) = synchronized(lock) {
            val hint = lastHint ?: return
            if (pages.isEmpty()) return
            val before = hint.itemsBefore + pages.filter { it.id < hint.firstPageId }.sumOf { it.page.data.size }
            val after = hint.itemsAfter + pages.filter { it.id > hint.lastPageId }.sumOf { it.page.data.size }
            (before < config.prefetchDistance) to (after < config.prefetchDistance)
        }
        if (prepend) launchLoad(LoadType.PREPEND, retry = false)
        if (append) launchLoad(LoadType.APPEND, retry = false)
    }

    private fun launchLoad(type: LoadType, retry: Boolean) {
        val params = synchronized(lock) {
            val current = stateOf(type)
            val mayLoad = current == LoadState.NotLoading(false) || (retry && current is LoadState.Error)
            if (!mayLoad) return
            val params: PagingSource.LoadParams<Key> = when (type) {
                LoadType.REFRESH ->
                    PagingSource.LoadParams.Refresh(initialKey, config.initialLoadSize, config.enablePlaceholders)
                LoadType.PREPEND -> {
                    val key = pages.firstOrNull()?.page?.prevKey ?: return
                    PagingSource.LoadParams.Prepend(key, config.pageSize, config.enablePlaceholders)
                }
                LoadType.APPEND -> {
                    val key = pages.lastOrNull()?.page?.nextKey ?: return
                    PagingSource.LoadParams.Append(key, config.pageSize, config.enablePlaceholders)
                }
            }
            setState(type, LoadState.Loading)
            publish()
            params
        }
        scope.launch {
            val result = source.load(params)
            onLoaded(type, result)
        }
    }

    private fun onLoaded(type: LoadType, result: PagingSource.LoadResult<Key, Value>) {
        when (result) {
            is PagingSource.LoadResult.Page -> {
                synchronized(lock) {
                    // A source invalidated meanwhile is about to be replaced; its late pages are dropped.
                    if (source.invalid) return
                    when (type) {
                        LoadType.REFRESH -> {
                            pages += Loaded(0, result)
                            loadStates = LoadStates(
                                refresh = LoadState.NotLoading(false),
                                prepend = LoadState.NotLoading(result.prevKey == null),
                                append = LoadState.NotLoading(result.nextKey == null),
                            )
                        }
                        LoadType.PREPEND -> {
                            pages.add(0, Loaded(pages.first().id - 1, result))
                            setState(type, LoadState.NotLoading(result.prevKey == null))
                        }
                        LoadType.APPEND -> {
                            pages += Loaded(pages.last().id + 1, result)
                            setState(type, LoadState.NotLoading(result.nextKey == null))
                        }
                    }
                    publish()
                }
                // The last access may still be close to an end (a short page, or a page the UI has not seen yet).
                loadNearHint()
            }
            is PagingSource.LoadResult.Error -> synchronized(lock) {
                if (source.invalid) return
                setState(type, LoadState.Error(result.throwable))
                publish()
            }
            is PagingSource.LoadResult.Invalid -> source.invalidate()
        }
    }

    private fun stateOf(type: LoadType): LoadState = when (type) {
        LoadType.REFRESH -> loadStates.refresh
        LoadType.PREPEND -> loadStates.prepend
        LoadType.APPEND -> loadStates.append
    }

    private fun setState(type: LoadType, newState: LoadState) {
        loadStates = when (type) {
            LoadType.REFRESH -> loadStates.copy(refresh = newState)
            LoadType.PREPEND -> loadStates.copy(prepend = newState)
            LoadType.APPEND -> loadStates.copy(append = newState)
        }
    }

    private fun publish() {
        state.value = PageSnapshot(pages.map { it.snapshotPage }, loadStates)
    }
}
