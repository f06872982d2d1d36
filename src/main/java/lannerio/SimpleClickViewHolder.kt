/*
 * Binds a SingleChooseSoccerPlayersView row through data binding. Taps on its two buttons go to
 * the owning list or paging adapter's click listener together with the tapped view, so the
 * receiver can tell the buttons apart.
 */
package lannerio

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.list2.ItemViewHolder
import app.list2.ListRecyclerAdapter
import app.list2.PagingRecyclerAdapter
import app.model2.SingleChooseSoccerPlayersView
import app.res.BR
import predictionres.ViewIds

open class SimpleClickViewHolder(
    adapter: RecyclerView.Adapter<*>,
    view: View,
    private val binding: ViewDataBinding?
) : ItemViewHolder<SingleChooseSoccerPlayersView>(adapter, binding?.root ?: view) {

    private val firstButton = itemView.findViewById<View>(ViewIds.SIMPLE_FIRST_BUTTON)
    private val secondButton = itemView.findViewById<View>(ViewIds.SIMPLE_SECOND_BUTTON)
    /**
     * Null for any other adapter type, in which case neither button gets a handler.
     */
    private val clickListener = when (adapter) {
        is ListRecyclerAdapter -> adapter.clickListener
        is PagingRecyclerAdapter -> adapter.clickListener
        else -> null
    }

    init {
        clickListener?.let {
            // The position is read at tap time, not at construction, so it follows the holder when
            // it is recycled to another row.
            firstButton?.setOnClickListener { view -> it(bindingAdapterPosition, view) }
            secondButton?.setOnClickListener { view -> it(bindingAdapterPosition, view) }
        }
    }

    override fun bind(adapter: RecyclerView.Adapter<*>, item: SingleChooseSoccerPlayersView, position: Int) {
        binding?.setVariable(BR.item, item)
        // Applies the new item immediately rather than on the next frame.
        binding?.executePendingBindings()
    }
}
