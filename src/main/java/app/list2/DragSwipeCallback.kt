package app.list2

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag and swipe of list rows for ItemTouchHelper: moves rows in the adapter while dragging,
 * removes a swiped row only with deleteOnSwipe, and tells the adapter's ItemTouchCallback when a
 * drag or swipe has ended. The adapter can switch both off (InteractionCallback).
 */
open class DragSwipeCallback(
    private val adapter: ListRecyclerAdapter,
    private val swipeEnabled: Boolean,
    private val longPressDragEnabled: Boolean,
    private val dragDirs: Int = ItemTouchHelper.UP or ItemTouchHelper.DOWN,
    private val swipeDirs: Int = ItemTouchHelper.START or ItemTouchHelper.END,
    private val deleteOnSwipe: Boolean = false
) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean = longPressDragEnabled && adapter.isDragEnabled()

    override fun isItemViewSwipeEnabled(): Boolean = swipeEnabled && adapter.isSwipeEnabled()

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(dragDirs, if (swipeEnabled) swipeDirs else 0)

    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        adapter.onItemMove(source.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (deleteOnSwipe) adapter.onItemDismiss(viewHolder.bindingAdapterPosition)
        else adapter.notifyItemChanged(viewHolder.bindingAdapterPosition)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        adapter.onItemTouchCompleted()
    }
}
