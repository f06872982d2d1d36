/*
 * Binds a NumberPickerView to a single number picker, setting its range, value and position tag on
 * each bind. Value and scroll events go to the shared listeners of a PickerListenerAdapter, which
 * use the tag to find the item.
 */
package lannerio

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.list2.ItemViewHolder
import app.list2.ListRecyclerAdapter
import app.list2.PagingRecyclerAdapter
import app.model2.NumberPickerView
import app.res.BR
import com.shawnlin.numberpicker.NumberPicker
import predictionres.ViewIds

open class SingleNumberPickerViewHolder(
    adapter: RecyclerView.Adapter<*>,
    view: View,
    private val binding: ViewDataBinding?
) : ItemViewHolder<NumberPickerView>(adapter, binding?.root ?: view) {

    private val picker = itemView.findViewById<NumberPicker>(ViewIds.PICKER)
    private val clickListener = when (adapter) {
        is ListRecyclerAdapter -> adapter.clickListener
        is PagingRecyclerAdapter -> adapter.clickListener
        else -> null
    }

    /**
     * If the adapter is not a PickerListenerAdapter, the picker gets no listeners at all,
     * including the click listener.
     */
    init {
        (adapter as? PickerListenerAdapter)?.let {
            picker?.setOnValueChangedListener(it.valueChangeListener)
            picker?.setOnScrollListener(it.scrollListener)

            clickListener?.let {
                picker?.setOnClickListener { view -> it(bindingAdapterPosition, view) }
            }
        }
    }

    override fun bind(
        adapter: RecyclerView.Adapter<*>,
        item: NumberPickerView,
        position: Int
    ) {
        binding?.setVariable(BR.item, item)
        // Min and max are set before the value, so the value is applied within this item's range
        // and not within the range left from the row this holder showed before.
        picker?.setMinValue(item.min)
        picker?.setMaxValue(item.max)
        picker?.setValue(item.value)
        // The adapter's listeners read this tag to get the item index. Without it they fall back
        // to -1 and skip the callback.
        picker?.setTag(ViewIds.POSITION, position)

        binding?.executePendingBindings()
    }
}
