/*
 * Picks the view holder for a prediction list row from its layout resource id. Any id not matched
 * here goes to SingleItemViewHolderFactory.
 */
package lannerio

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.list2.ItemViewHolder
import predictionres.LayoutIds
import ui.recyclerview.GridContainerViewHolder
import ui.recyclerview.SingleItemViewHolderFactory

class PredictionViewHolderFactory : SingleItemViewHolderFactory() {

    override fun createViewHolder(
        adapter: RecyclerView.Adapter<*>,
        parent: View,
        layoutResourceId: Int,
        binding: ViewDataBinding?
    ): ItemViewHolder<Any> {
        // Each holder is cast to ItemViewHolder<Any> so one factory can return all of them. The
        // cast is unchecked, so if bind is given an item of another type it fails with a
        // ClassCastException at that point.
        return when(layoutResourceId) {
            LayoutIds.GRID_CONTAINER -> GridContainerViewHolder(adapter, parent, binding) as ItemViewHolder<Any>
            LayoutIds.NUMBER_PICKERS -> NumberPickersViewHolder(adapter, parent, binding) as ItemViewHolder<Any>
            LayoutIds.CLICKABLE_BUTTONS -> ClickableButtonsViewHolder(adapter, parent, binding) as ItemViewHolder<Any>
            LayoutIds.SIMPLE_CLICK -> SimpleClickViewHolder(adapter, parent, binding) as ItemViewHolder<Any>
            LayoutIds.SINGLE_NUMBER_PICKER -> SingleNumberPickerViewHolder(adapter, parent, binding) as ItemViewHolder<Any>
            else -> super.createViewHolder(adapter, parent, layoutResourceId, binding)
        }
    }
}
