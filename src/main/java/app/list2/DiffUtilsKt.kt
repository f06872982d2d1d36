/*
 * Works out how two lists differ with DiffUtil and sends the resulting insert, remove, move and
 * change notifications to the receiving adapter.
 */
package app.list2

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

fun <T> RecyclerView.Adapter<*>.dispatchDiff(
    oldList: List<T>,
    newList: List<T>,
    compare: (r1: T, r2: T) -> Boolean
) {
    // Rows match when compare says so. Contents match only when equals holds, and matching
    // contents produce no change notification.
    val diffCallback = object : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return compare.invoke(oldList[oldItemPosition], newList[newItemPosition])
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition] == newList[newItemPosition]

        override fun getNewListSize(): Int = newList.size

        override fun getOldListSize(): Int = oldList.size
    }
    val diffResult = DiffUtil.calculateDiff(diffCallback)
    diffResult.dispatchUpdatesTo(this)
}
