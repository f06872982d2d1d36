/*
 * Limits drag-and-drop in a list to rows of the group-team layout and lets a row move only among
 * rows of the same group. Both the movement flags and the move check test the view type first,
 * then hand off to DragSwipeCallback, which is set up with four drag directions and with
 * deleteOnSwipe off.
 */
package app.draridor.touch

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.layout.LayoutIds
import app.list2.DragSwipeCallback
import app.list2.ListRecyclerAdapter
import app.model2.GroupTeamRecyclableView

class GroupTeamTouchCallback(
    private val adapter: ListRecyclerAdapter
) : DragSwipeCallback(
    adapter,
    false,
    true,
    dragDirs = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
    deleteOnSwipe = false
) {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Returning 0 gives the row no drag or swipe flags, so ItemTouchHelper never starts a
        // gesture on any other row type.
        if (viewHolder.itemViewType != LayoutIds.groupTeamItem) return 0
        return super.getMovementFlags(recyclerView, viewHolder)
    }

    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // The casts to GroupTeamRecyclableView are reached only after both rows are known to be
        // group-team rows, and && short-circuits, so super.onMove runs only when both share a
        // groupName.
        return source.itemViewType == LayoutIds.groupTeamItem &&
                target.itemViewType == LayoutIds.groupTeamItem &&
                (adapter.data2[source.adapterPosition] as GroupTeamRecyclableView).groupName == (adapter.data2[target.adapterPosition] as GroupTeamRecyclableView).groupName &&
                super.onMove(recyclerView, source, target)
    }
}
