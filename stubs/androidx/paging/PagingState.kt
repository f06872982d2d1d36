// Stands in for androidx.paging.PagingState (paging-common 3.x), which no registry serves.
package androidx.paging

/**
 * The pages loaded by one generation when its source is invalidated, handed to
 * [PagingSource.getRefreshKey]. [anchorPosition] is the index (among the loaded items) of the item
 * the UI accessed last, or null when nothing was accessed.
 */
class PagingState<Key : Any, Value : Any>(
    val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    val anchorPosition: Int?,
    val config: PagingConfig,
    val leadingPlaceholderCount: Int,
)
