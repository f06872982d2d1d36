package adapters

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.list2.ItemViewHolder
import app.list2.ListRecyclerAdapter
import com.lanrirel.willy.R
import scorelayouts.LayoutIds
import ui.recyclerview.SingleItemViewHolderFactory

/**
 * The match detail's rows. A players row reports a tap on its home or its away player to the
 * adapter's listener with that view's id; the other rows are plain single-item rows.
 */
class MatchDetailViewHolderFactory : SingleItemViewHolderFactory() {

    override fun createViewHolder(
        adapter: RecyclerView.Adapter<*>,
        parent: View,
        layoutResourceId: Int,
        binding: ViewDataBinding?
    ): ItemViewHolder<Any> {
        val holder = super.createViewHolder(adapter, parent, layoutResourceId, binding)
        val listener = (adapter as? ListRecyclerAdapter)?.clickListener
        if (layoutResourceId == LayoutIds.ITEM_SCORE_MATCHDETAIL_SOCCERPLAYERS && listener != null) {
            listOf(R.id.home_soccer_player_events, R.id.away_soccer_player_events).forEach { id ->
                holder.itemView.findViewById<View>(id)?.setOnClickListener { view ->
                    listener.invoke(holder.bindingAdapterPosition, view)
                }
            }
        }
        return holder
    }
}
