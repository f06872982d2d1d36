// Stands in for androidx.paging.PagingSource (paging-common 3.x), which no registry serves.
package androidx.paging

/**
 * Loads pages of [Value]s identified by [Key]s. A source is used for one generation only: once
 * [invalidate] is called, [Pager] asks its factory for a fresh source and starts over from the key
 * that [getRefreshKey] returns.
 */
abstract class PagingSource<Key : Any, Value : Any> {

    private val lock = Any()
    private var invalidFlag = false
    private val invalidatedCallbacks = ArrayList<() -> Unit>()

    /** True once [invalidate] has been called. */
    val invalid: Boolean
        get() = synchronized(lock) { invalidFlag }

    /** Marks this source invalid and runs the registered callbacks, once. */
    fun invalidate() {
        val callbacks = synchronized(lock) {
            if (invalidFlag) return
            invalidFlag = true
            invalidatedCallbacks.toList()
        }
        callbacks.forEach { it() }
    }

    /** Runs [onInvalidatedCallback] on invalidation, or at once if this source is already invalid. */
    fun registerInvalidatedCallback(onInvalidatedCallback: () -> Unit) {
        val runNow = synchronized(lock) {
            if (!invalidFlag) invalidatedCallbacks.add(onInvalidatedCallback)
            invalidFlag
        }
        if (runNow) onInvalidatedCallback()
    }

    fun unregisterInvalidatedCallback(onInvalidatedCallback: () -> Unit) {
        synchronized(lock) { invalidatedCallbacks.remove(onInvalidatedCallback) }
    }

    /** The key the next source's first load starts from after this one is invalidated. */
    abstract fun getRefreshKey(state: PagingState<Key, Value>): Key?

    /** Loads one page. [Pager] runs at most one load per direction at a time. */
    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>

    /** What to load: the first page ([Refresh]) or the page after ([Append]) or before ([Prepend]) the loaded ones. */
    sealed class LoadParams<Key : Any>(
        val loadSize: Int,
        val placeholdersEnabled: Boolean,
    ) {
        abstract val key: Key?

        class Refresh<Key : Any>(
            override val key: Key?,
            loadSize: Int,
            placeholdersEnabled: Boolean,
        ) : LoadParams<Key>(loadSize, placeholdersEnabled)

        class Append<Key : Any>(
            override val key: Key,
            loadSize: Int,
            placeholdersEnabled: Boolean,
        ) : LoadParams<Key>(loadSize, placeholdersEnabled)

        class Prepend<Key : Any>(
            override val key: Key,
            loadSize: Int,
            placeholdersEnabled: Boolean,
        ) : LoadParams<Key>(loadSize, placeholdersEnabled)
    }

    /** The outcome of [load]. */
    sealed class LoadResult<Key : Any, Value : Any> {

        /** The load failed; the direction shows [LoadState.Error] until retried. */
        data class Error<Key : Any, Value : Any>(val throwable: Throwable) : LoadResult<Key, Value>()

        /** The source can no longer load; [Pager] invalidates it and starts a new generation. */
        class Invalid<Key : Any, Value : Any> : LoadResult<Key, Value>() {
            override fun toString() = "LoadResult.Invalid"
        }

        /** A loaded page. A null [prevKey] or [nextKey] means the data ends in that direction. */
        data class Page<Key : Any, Value : Any>(
            val data: List<Value>,
            val prevKey: Key?,
            val nextKey: Key?,
        ) : LoadResult<Key, Value>()
    }
}
