/*
 * Supplies a SingleItemViewHolder for every row the adapter asks for.
 */
package ui.recyclerview

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.list2.ItemViewHolder
import app.list2.ViewHolderFactory

open class SingleItemViewHolderFactory : ViewHolderFactory() {

    override fun createViewHolder(
        adapter: RecyclerView.Adapter<*>,
        parent: View,
        layoutResourceId: Int,
        binding: ViewDataBinding?
    ): ItemViewHolder<Any> {
        // layoutResourceId is not used, so every layout gets the same holder type, with T inferred
        // as Any.
        return SingleItemViewHolder(adapter, parent, binding)
    }
}
