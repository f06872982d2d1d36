// Stands in for androidx.paging.LoadStateAdapter (paging-runtime 3.x), which no registry serves.
package androidx.paging

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter of at most one row that shows a [LoadState]: the row is there while
 * [displayLoadStateAsItem] is true (loading or failed) and is bound again on every change.
 */
abstract class LoadStateAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    var loadState: LoadState = LoadState.NotLoading(endOfPaginationReached = false)
        set(value) {
            if (field == value) return
            val hadItem = displayLoadStateAsItem(field)
            val hasItem = displayLoadStateAsItem(value)
            field = value
            when {
                hadItem && !hasItem -> notifyItemRemoved(0)
                !hadItem && hasItem -> notifyItemInserted(0)
                hadItem && hasItem -> notifyItemChanged(0)
            }
        }

    abstract fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): VH

    abstract fun onBindViewHolder(holder: VH, loadState: LoadState)

    open fun displayLoadStateAsItem(loadState: LoadState): Boolean =
        loadState is LoadState.Loading || loadState is LoadState.Error

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        onCreateViewHolder(parent, loadState)

    final override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewHolder(holder, loadState)
    }

    final override fun getItemCount(): Int = if (displayLoadStateAsItem(loadState)) 1 else 0
}
