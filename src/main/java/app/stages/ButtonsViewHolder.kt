/*
 * Binds a row that has two buttons through data binding. A tap on either button is forwarded to
 * the adapter's click listener together with the row's current position. The listener is looked up
 * once, at construction, from the two known adapter types. bind only pushes the item into the
 * binding.
 */
package app.stages

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.list2.ItemViewHolder
import app.list2.ListRecyclerAdapter
import app.list2.PagingRecyclerAdapter
import app.res.BR
import app.ui.score.ScoreMatchDetailSoccerPlayersRecyclableView

open class ButtonsViewHolder(
    adapter: RecyclerView.Adapter<*>,
    view: View,
    private val binding: ViewDataBinding?
) : ItemViewHolder<ScoreMatchDetailSoccerPlayersRecyclableView>(adapter, binding?.root ?: view) {
    /**
     * Each lookup is null when the layout lacks that ID, and the null-safe calls in init then skip
     * that button.
     */
    private val firstButton = itemView.findViewById<View>(ViewIds.firstButton)
    private val secondButton = itemView.findViewById<View>(ViewIds.secondButton)
    /**
     * Null for any other adapter type, and then neither button gets a listener.
     */
    private val clickListener = when (adapter) {
        is ListRecyclerAdapter -> adapter.clickListener
        is PagingRecyclerAdapter -> adapter.clickListener
        else -> null
    }

    init {
        clickListener?.let { listener ->
            firstButton?.setOnClickListener {
                dispatchFirstClick(listener, this@ButtonsViewHolder, it)
            }
            secondButton?.setOnClickListener {
                dispatchSecondClick(listener, this@ButtonsViewHolder, it)
            }
        }
    }

    override fun bind(
        adapter: RecyclerView.Adapter<*>, item: ScoreMatchDetailSoccerPlayersRecyclableView, position: Int
    ) {
        binding?.setVariable(BR.item, item)
        binding?.executePendingBindings()
    }

    companion object {
        private fun dispatchFirstClick(
            listener: (Int, View) -> Unit,
            holder: ButtonsViewHolder,
            view: View
        ) {
            // Read at tap time, so moves made after binding are reflected. Both buttons send the
            // same position, and the listener tells them apart by the view passed in.
            val position = holder.bindingAdapterPosition
            listener.invoke(position, view)
        }

        private fun dispatchSecondClick(
            listener: (Int, View) -> Unit,
            holder: ButtonsViewHolder,
            view: View
        ) {
            val position = holder.bindingAdapterPosition
            listener.invoke(position, view)
        }
    }
}
