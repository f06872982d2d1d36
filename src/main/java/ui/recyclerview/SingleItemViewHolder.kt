/*
 * Row holder for one item of type T. The optional click view forwards to the outer adapter's
 * listener, found the same way as in the container holders. Unlike those, bind sets no position
 * tag.
 */
package ui.recyclerview

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.list2.ItemViewHolder
import app.list2.ListRecyclerAdapter
import app.list2.PagingRecyclerAdapter
import app.res.BR
import app.res.Ids

open class SingleItemViewHolder<T>(
    adapter: RecyclerView.Adapter<*>,
    view: View,
    private val binding: ViewDataBinding?
) : ItemViewHolder<T>(adapter, binding?.root ?: view) {

    /**
     * Searched in itemView, which is the binding root when a binding is given.
     */
    private val clickView: View? = itemView.findViewById(Ids.clickView)

    init {
        if (clickView != null) {
            val listener = when (adapter) {
                is ListRecyclerAdapter -> adapter.clickListener
                is PagingRecyclerAdapter -> adapter.clickListener
                else -> null
            }

            if (listener != null) {
                // Listener captured once at construction.
                clickView.setOnClickListener { view -> onItemClick(listener, this, view) }
            }
        }
    }

    private fun onItemClick(listener: (Int, View) -> Unit, holder: SingleItemViewHolder<*>, view: View) {
        // holder.bindingAdapterPosition is read when the click happens, not when the holder is bound.
        listener.invoke(holder.bindingAdapterPosition, view)
    }

    /**
     * With a null binding, bind does nothing at all.
     */
    override fun bind(adapter: RecyclerView.Adapter<*>, item: T, position: Int) {
        binding?.setVariable(BR.item, item)
        binding?.executePendingBindings()
    }
}
