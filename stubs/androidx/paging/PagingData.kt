// Stands in for androidx.paging.PagingData and its map transform (paging-common 3.x), which no registry serves.
package androidx.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * One generation of paged data, as emitted by [Pager.flow]. It is a view on a shared loader: the
 * loader fetches the first page when the data is first collected (by [PagingDataAdapter.submitData]
 * or [cachedIn]) and further pages when the adapter reads items near an end.
 */
class PagingData<T : Any> internal constructor(
    /** Snapshots of everything loaded so far, with the current load states; the first comes at once. */
    internal val snapshots: Flow<PageSnapshot<T>>,
    /** Where the presenter sends item accesses, retries and refreshes. */
    internal val receiver: PagingReceiver,
)

/**
 * Transforms every item with [transform]. Each loaded page is transformed once per collection, so
 * the transformed items stay the same objects while they are presented.
 */
fun <T : Any, R : Any> PagingData<T>.map(transform: suspend (T) -> R): PagingData<R> {
    val upstream = snapshots
    return PagingData(
        flow {
            val transformed = HashMap<Int, PageSnapshot.Page<R>>()
            upstream.collect { snapshot ->
                val pages = snapshot.pages.map { page ->
                    transformed.getOrPut(page.id) {
                        PageSnapshot.Page(page.id, page.items.map { transform(it) })
                    }
                }
                emit(PageSnapshot(pages, snapshot.loadStates))
            }
        },
        receiver,
    )
}

/**
 * The loaded pages of one generation in order, each with an id: the first page is 0, appended pages
 * count up, prepended pages count down. Pages never change once loaded, so a presenter can tell new
 * pages by their ids. An empty [pages] list means the first load has not succeeded yet.
 */
internal class PageSnapshot<T : Any>(
    val pages: List<Page<T>>,
    val loadStates: LoadStates,
) {
    class Page<T : Any>(val id: Int, val items: List<T>)
}

/** An item access seen by the presenter: where its list starts and ends, and the item's distance to each end. */
internal class ViewportHint(
    val firstPageId: Int,
    val lastPageId: Int,
    val itemsBefore: Int,
    val itemsAfter: Int,
)

/** The loader side of a [PagingData]. */
internal interface PagingReceiver {
    fun accessHint(hint: ViewportHint)
    fun retry()
    fun refresh()
}
