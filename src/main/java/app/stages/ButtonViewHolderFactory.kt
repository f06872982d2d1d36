/*
 * Returns a ButtonsViewHolder for the buttons layout ID and passes every other layout ID to the
 * base factory.
 */
package app.stages

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ids.LayoutIds
import app.list2.ItemViewHolder
import ui.recyclerview.SingleItemViewHolderFactory

class ButtonViewHolderFactory : SingleItemViewHolderFactory() {
    override fun createViewHolder(
        adapter: RecyclerView.Adapter<*>, parent: View, layoutResourceId: Int,
        binding: ViewDataBinding?
    ): ItemViewHolder<Any> {
        @Suppress("UNCHECKED_CAST")
        return when (layoutResourceId) {
            LayoutIds.buttonsItem -> {
                // Unchecked cast: the holder binds ScoreMatchDetailSoccerPlayersRecyclableView
                // items, so the adapter must supply only such items for this layout.
                ButtonsViewHolder(adapter, parent, binding) as ItemViewHolder<Any>
            }
            else -> super.createViewHolder(adapter, parent, layoutResourceId, binding)
        }
    }
}
