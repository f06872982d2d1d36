// Stands in for the list-presenting part of androidx.paging (paging-runtime 3.x), which no registry serves.
package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Keeps the list a [PagingDataAdapter] shows and turns the snapshots of the submitted [PagingData]
 * into list updates: the first page of a new generation replaces the old list (through DiffUtil on
 * [workerDispatcher]), later pages are inserted at the ends. [collectFrom] and every other member
 * run on the main thread.
 */
internal class PagingDataPresenter<T : Any>(
    private val diffCallback: DiffUtil.ItemCallback<T>,
    private val updateCallback: ListUpdateCallback,
    private val workerDispatcher: CoroutineContext,
) {
    private var items: List<T> = emptyList()
    private var firstPageId = 0
    private var lastPageId = -1

    /** The generation whose pages are shown; item accesses go there. */
    private var presentedReceiver: PagingReceiver? = null

    /** The generation submitted last; retry and refresh go there, even before its first page arrives. */
    private var submittedReceiver: PagingReceiver? = null

    private var lastAccessedIndex = -1

    var loadStates: CombinedLoadStates? = null
        private set

    private val listeners = CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>()

    val size: Int get() = items.size

    suspend fun collectFrom(data: PagingData<T>) {
        submittedReceiver = data.receiver
        var presented = false
        data.snapshots.collect { snapshot ->
            if (snapshot.pages.isNotEmpty()) {
                if (!presented) {
                    present(snapshot.pages, data.receiver)
                    presented = true
                } else {
                    insertNewPages(snapshot.pages)
                }
            }
            dispatchLoadStates(snapshot.loadStates)
        }
    }

    /** Returns the item at [index] and tells the loader it was accessed, which may load the next page. */
    fun get(index: Int): T? {
        val item = items[index]
        lastAccessedIndex = index
        presentedReceiver?.accessHint(hintFor(index))
        return item
    }

    fun peek(index: Int): T? = items[index]

    fun retry() {
        submittedReceiver?.retry()
    }

    fun refresh() {
        submittedReceiver?.refresh()
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners += listener
        loadStates?.let(listener)
    }

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners -= listener
    }

    /** Replaces the shown list with the first pages of a new generation. */
    private suspend fun present(pages: List<PageSnapshot.Page<T>>, receiver: PagingReceiver) {
        val oldItems = items
        val newItems = pages.flatMap { it.items }
        if (oldItems.isEmpty() || newItems.isEmpty()) {
            items = newItems
            if (oldItems.isNotEmpty()) updateCallback.onRemoved(0, oldItems.size)
            if (newItems.isNotEmpty()) updateCallback.onInserted(0, newItems.size)
        } else {
            val diff = withContext(workerDispatcher) {
                DiffUtil.calculateDiff(ListDiff(oldItems, newItems, diffCallback))
            }
            items = newItems
            diff.dispatchUpdatesTo(updateCallback)
        }
        firstPageId = pages.first().id
        lastPageId = pages.last().id
        presentedReceiver = receiver
        // Rebinding may not touch any item (same content), so the last access is repeated for the new
        // generation, which then loads on if the list is still short.
        if (lastAccessedIndex >= 0 && items.isNotEmpty()) {
            lastAccessedIndex = lastAccessedIndex.coerceAtMost(items.size - 1)
            receiver.accessHint(hintFor(lastAccessedIndex))
        }
    }

    /** Inserts the pages loaded before or after the shown ones. */
    private fun insertNewPages(pages: List<PageSnapshot.Page<T>>) {
        val prepended = pages.filter { it.id < firstPageId }
        val appended = pages.filter { it.id > lastPageId }
        if (prepended.isNotEmpty()) {
            val newItems = prepended.flatMap { it.items }
            items = newItems + items
            firstPageId = prepended.first().id
            if (newItems.isNotEmpty()) updateCallback.onInserted(0, newItems.size)
        }
        if (appended.isNotEmpty()) {
            val newItems = appended.flatMap { it.items }
            val start = items.size
            items = items + newItems
            lastPageId = appended.last().id
            if (newItems.isNotEmpty()) updateCallback.onInserted(start, newItems.size)
        }
    }

    private fun dispatchLoadStates(source: LoadStates) {
        val combined = CombinedLoadStates(source.refresh, source.prepend, source.append, source)
        if (combined == loadStates) return
        loadStates = combined
        listeners.forEach { it(combined) }
    }

    private fun hintFor(index: Int) =
        ViewportHint(firstPageId, lastPageId, itemsBefore = index, itemsAfter = items.size - 1 - index)

    private class ListDiff<T : Any>(
        private val oldItems: List<T>,
        private val newItems: List<T>,
        private val callback: DiffUtil.ItemCallback<T>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldItems.size
        override fun getNewListSize() = newItems.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            callback.areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            callback.areContentsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int) =
            callback.getChangePayload(oldItems[oldItemPosition], newItems[newItemPosition])
    }
}
