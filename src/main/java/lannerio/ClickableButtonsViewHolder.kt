/*
 * Binds a GroupTeamTalkBackRecyclableView row through data binding and passes taps on its two
 * buttons to the owning adapter's click listener. Listeners are attached once, when the holder is
 * built, and bind only updates the binding variable.
 */
package lannerio

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.list2.ItemViewHolder
import app.list2.ListRecyclerAdapter
import app.list2.PagingRecyclerAdapter
import app.model2.GroupTeamTalkBackRecyclableView
import app.res.BR
import predictionres.ViewIds

open class ClickableButtonsViewHolder(
    adapter: RecyclerView.Adapter<*>,
    view: View,
    private val binding: ViewDataBinding?
) : ItemViewHolder<GroupTeamTalkBackRecyclableView>(adapter, binding?.root ?: view) {

    private val firstButton = itemView.findViewById<View>(ViewIds.CLICKABLE_FIRST_BUTTON)
    private val secondButton = itemView.findViewById<View>(ViewIds.CLICKABLE_SECOND_BUTTON)
    /**
     * Only ListRecyclerAdapter and PagingRecyclerAdapter supply a listener, so with any other
     * adapter the buttons get no handlers.
     */
    private val clickListener = when (adapter) {
        is ListRecyclerAdapter -> adapter.clickListener
        is PagingRecyclerAdapter -> adapter.clickListener
        else -> null
    }

    init {
        clickListener?.let {
            // bindingAdapterPosition is read when the tap happens, so a recycled holder reports
            // the row it shows now. It can be -1 (NO_POSITION) if the holder is no longer bound.
            firstButton?.setOnClickListener { view -> it(bindingAdapterPosition, view) }
            secondButton?.setOnClickListener { view -> it(bindingAdapterPosition, view) }
        }
    }

    override fun bind(
        adapter: RecyclerView.Adapter<*>,
        item: GroupTeamTalkBackRecyclableView,
        position: Int
    ) {
        binding?.setVariable(BR.item, item)
        // Applies the new item at once instead of waiting for the next frame, so the row shows its
        // own data before it is laid out.
        binding?.executePendingBindings()
    }
}
