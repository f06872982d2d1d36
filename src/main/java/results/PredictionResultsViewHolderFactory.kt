package results

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.list2.ItemViewHolder
import com.lanrirel.predictions.R
import ui.recyclerview.NestedContainerViewHolder
import ui.recyclerview.SingleItemViewHolderFactory

/** Rows of the result detail: the multi-choice card holds an inner list, every other row is a single item. */
class PredictionResultsViewHolderFactory : SingleItemViewHolderFactory() {
    override fun createViewHolder(
        adapter: RecyclerView.Adapter<*>, parent: View, layoutResourceId: Int,
        binding: ViewDataBinding?
    ): ItemViewHolder<Any> {
        @Suppress("UNCHECKED_CAST")
        return when (layoutResourceId) {
            R.layout.item_initial_result_multi_choice_container ->
                NestedContainerViewHolder(adapter, parent, binding) as ItemViewHolder<Any>
            else -> super.createViewHolder(adapter, parent, layoutResourceId, binding)
        }
    }
}
