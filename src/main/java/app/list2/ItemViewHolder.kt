/*
 * Base row holder that keeps its inflated view and fills it from an item through bind.
 */
package app.list2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder<T>(adapter: RecyclerView.Adapter<*>, open val containerView: View) : RecyclerView.ViewHolder(containerView) {

    abstract fun bind(adapter: RecyclerView.Adapter<*>, item: T, position: Int)
}
