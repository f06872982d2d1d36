/*
 * Returns an ExpandableViewHolder for the expandable layout ID and passes every other ID to the
 * base factory's createViewHolder.
 */
package app.stages

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ids.LayoutIds
import app.list2.ItemViewHolder
import ui.recyclerview.SingleItemViewHolderFactory

class ExpandableViewHolderFactory : SingleItemViewHolderFactory() {
    override fun createViewHolder(
        adapter: RecyclerView.Adapter<*>, parent: View, layoutResourceId: Int,
        binding: ViewDataBinding?
    ): ItemViewHolder<Any> {
        @Suppress("UNCHECKED_CAST")
        return when (layoutResourceId) {
            LayoutIds.expandableItem -> {
                // Unchecked cast: the holder binds ScoreCompetitionMatchBracketRecyclableView
                // items, so the adapter must supply only such items for this layout.
                ExpandableViewHolder(adapter, parent, binding) as ItemViewHolder<Any>
            }
            else -> super.createViewHolder(adapter, parent, layoutResourceId, binding)
        }
    }
}
