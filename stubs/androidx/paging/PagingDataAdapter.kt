// Stands in for androidx.paging.PagingDataAdapter (paging-runtime 3.x), which no registry serves.
package androidx.paging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * A RecyclerView adapter over the items of the submitted [PagingData]. Binding an item (through
 * [getItem]) near the end of the list loads the next page; new generations are diffed against the
 * shown list with [diffCallback] on [workerDispatcher].
 */
abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val mainDispatcher: CoroutineContext = Dispatchers.Main,
    workerDispatcher: CoroutineContext = Dispatchers.Default,
) : RecyclerView.Adapter<VH>() {

    private val presenter = PagingDataPresenter(diffCallback, AdapterListUpdateCallback(this), workerDispatcher)
    private val collection = AtomicReference<Job?>(null)

    /**
     * Shows [pagingData] and keeps following its loads. Suspends until another [PagingData] is
     * submitted (then it returns) or the caller is cancelled.
     */
    suspend fun submitData(pagingData: PagingData<T>) {
        coroutineScope {
            val job = launch(mainDispatcher, CoroutineStart.LAZY) { presenter.collectFrom(pagingData) }
            collection.getAndSet(job)?.cancelAndJoin()
            job.join()
        }
    }

    /** Non-suspending [submitData]: follows [pagingData] in [lifecycle]'s coroutine scope. */
    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        lifecycle.coroutineScope.launch { submitData(pagingData) }
    }

    /** Repeats the loads that failed. */
    fun retry() {
        presenter.retry()
    }

    /** Reloads from scratch: invalidates the current source, which brings a new [PagingData]. */
    fun refresh() {
        presenter.refresh()
    }

    /** The item at [position]; reading it may load the next page. */
    protected fun getItem(position: Int): T? = presenter.get(position)

    /** The item at [index], without triggering loads. */
    fun peek(index: Int): T? = presenter.peek(index)

    override fun getItemCount(): Int = presenter.size

    /** Calls [listener] with the current load states (if any) and on every change, on the main thread. */
    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        presenter.addLoadStateListener(listener)
    }

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        presenter.removeLoadStateListener(listener)
    }

    /** Wraps this adapter with [header] showing the prepend state and [footer] showing the append state. */
    fun withLoadStateHeaderAndFooter(
        header: LoadStateAdapter<*>,
        footer: LoadStateAdapter<*>,
    ): ConcatAdapter {
        addLoadStateListener { loadStates ->
            header.loadState = loadStates.prepend
            footer.loadState = loadStates.append
        }
        return ConcatAdapter(header, this, footer)
    }
}
