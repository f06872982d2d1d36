/*
 * A list row that hosts a vertical RecyclerView without dividers, backed by an inner
 * ListRecyclerAdapter built by SingleItemViewHolderFactory. Clicks on the optional click view go
 * to the outer adapter's listener, when the adapter type is one of the two known types and it has
 * a listener, with this row's outer position. bind sets the item variable, tags the position and
 * flushes the bindings.
 */
package ui.recyclerview

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list2.ItemViewHolder
import app.list2.ListItem
import app.list2.ListRecyclerAdapter
import app.list2.PagingRecyclerAdapter
import app.res.BR
import app.res.Ids

open class NestedContainerViewHolder(
    adapter: RecyclerView.Adapter<*>,
    view: View,
    private val binding: ViewDataBinding?
) : ItemViewHolder<ListItem>(adapter, binding?.root ?: view) {

    /**
     * Throws if view has no child with Ids.recyclerView.
     */
    private val recyclerView: RecyclerView = ViewCompat.requireViewById(view, Ids.recyclerView)
    /**
     * Null when the layout has no click view; then no click handling is set up.
     */
    private val clickView: View? = itemView.findViewById(Ids.clickView)

    private val innerAdapter: ListRecyclerAdapter = ListRecyclerAdapter(
        "NestedRecyclerViewContainerViewHolder", SingleItemViewHolderFactory()
    )

    init {
        val context: Context = recyclerView.context

        recyclerView.adapter = innerAdapter
        recyclerView.setHasFixedSize(false)
        // LinearLayoutManager defaults to vertical, so the inner items stack top to bottom.
        recyclerView.layoutManager = LinearLayoutManager(context)

        if (clickView != null) {
            val listener = when (adapter) {
                is ListRecyclerAdapter -> adapter.clickListener
                is PagingRecyclerAdapter -> adapter.clickListener
                else -> null
            }

            if (listener != null) {
                // The adapter's listener is read only at construction time.
                clickView.setOnClickListener { view -> onItemClick(listener, this, view) }
            }
        }
    }

    private fun onItemClick(listener: (Int, View) -> Unit, holder: NestedContainerViewHolder, view: View) {
        // holder.bindingAdapterPosition is read when the click happens, not when the holder is bound.
        listener.invoke(holder.bindingAdapterPosition, view)
    }

    override fun bind(adapter: RecyclerView.Adapter<*>, item: ListItem, position: Int) {
        binding?.setVariable(BR.item, item)
        // The tag holds the bind-time position, unlike the live position used for clicks.
        containerView.setTag(Ids.position, position)
        binding?.executePendingBindings()
    }
}
