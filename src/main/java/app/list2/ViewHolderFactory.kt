package app.list2

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Builds the view holder of a row for the adapters. Subclasses pick a holder by layout id in
 * createViewHolder and pass the other layouts on to super.
 */
abstract class ViewHolderFactory {

    abstract fun createViewHolder(
        adapter: RecyclerView.Adapter<*>,
        parent: View,
        layoutResourceId: Int,
        binding: ViewDataBinding?
    ): ItemViewHolder<Any>

    /** The adapters' entry: viewType is the row's layout id, dataBinding its binding if any. */
    fun create(
        adapter: RecyclerView.Adapter<*>,
        containerView: View,
        viewType: Int,
        dataBinding: ViewDataBinding? = null
    ): ItemViewHolder<Any> = createViewHolder(adapter, containerView, viewType, dataBinding)
}
