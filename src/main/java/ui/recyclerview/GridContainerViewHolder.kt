/*
 * A list row that hosts its own RecyclerView as a two-column grid with dividers. The grid is
 * backed by an inner ListRecyclerAdapter whose rows come from SingleItemViewHolderFactory. If the
 * outer adapter is a ListRecyclerAdapter or PagingRecyclerAdapter with a click listener, and the
 * layout has a click view, clicks report this row's outer position. bind pushes the item into the
 * binding, tags the container with the position and applies the bindings at once.
 */
package ui.recyclerview

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list2.ItemViewHolder
import app.list2.ListItem
import app.list2.ListRecyclerAdapter
import app.list2.PagingRecyclerAdapter
import app.res.BR
import app.res.Ids

open class GridContainerViewHolder(
    adapter: RecyclerView.Adapter<*>,
    view: View,
    private val binding: ViewDataBinding?
) : ItemViewHolder<ListItem>(adapter, binding?.root ?: view) {

    /**
     * Looked up in view, not in the binding root, and throws if the id is absent.
     */
    private val recyclerView: RecyclerView = ViewCompat.requireViewById(view, Ids.recyclerView)
    private val clickView: View? = itemView.findViewById(Ids.clickView)

    private val innerAdapter: ListRecyclerAdapter = ListRecyclerAdapter(
        "GridRecyclerViewContainerViewHolder", SingleItemViewHolderFactory()
    )

    init {
        val context: Context = recyclerView.context
        // With 2 spans, the decoration draws one column divider per row pair.
        val layoutManager = GridLayoutManager(context, 2)
        val decoration = DividerItemDecoration(
            context, DividerItemDecoration.gridOrientation
        )

        recyclerView.adapter = innerAdapter
        // The nested list's size may change as its content changes.
        recyclerView.setHasFixedSize(false)
        recyclerView.addItemDecoration(decoration)
        recyclerView.layoutManager = layoutManager

        if (clickView != null) {
            val listener = when (adapter) {
                is ListRecyclerAdapter -> adapter.clickListener
                is PagingRecyclerAdapter -> adapter.clickListener
                else -> null
            }

            if (listener != null) {
                // The listener is captured once here, so a clickListener set on the adapter later
                // does not reach this holder.
                clickView.setOnClickListener { view -> onItemClick(listener, this, view) }
            }
        }
    }

    private fun onItemClick(listener: (Int, View) -> Unit, holder: GridContainerViewHolder, view: View) {
        // holder.bindingAdapterPosition is read when the click happens, not when the holder is bound.
        listener.invoke(holder.bindingAdapterPosition, view)
    }

    override fun bind(adapter: RecyclerView.Adapter<*>, item: ListItem, position: Int) {
        binding?.setVariable(BR.item, item)
        // This tag keeps the position from bind time, which can go stale after moves; the click
        // path reads bindingAdapterPosition instead.
        containerView.setTag(Ids.position, position)
        // Applies the bindings now rather than on the next frame, so the row is measured with the
        // new item.
        binding?.executePendingBindings()
    }
}
