/*
 * Shows a DailyPredictionGuessResult as four number pickers that hold home and away scores for the
 * first time and second time, read from item.model on each bind. All four pickers send value and
 * scroll events to the same listeners on a PickerListenerAdapter. Those listeners find the row
 * from the POSITION tag that bind writes onto each picker. Click forwarding is set up inside the
 * same adapter cast, so it only happens when the adapter is a PickerListenerAdapter.
 */
package lannerio

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.list2.ItemViewHolder
import app.list2.ListRecyclerAdapter
import app.list2.PagingRecyclerAdapter
import app.model2.DailyPredictionGuessResult
import app.res.BR
import com.shawnlin.numberpicker.NumberPicker
import predictionres.ViewIds

open class NumberPickersViewHolder(
    adapter: RecyclerView.Adapter<*>,
    view: View,
    private val binding: ViewDataBinding?
) : ItemViewHolder<DailyPredictionGuessResult>(adapter, binding?.root ?: view) {

    private val firstPicker = itemView.findViewById<NumberPicker>(ViewIds.FIRST_PICKER)
    private val secondPicker = itemView.findViewById<NumberPicker>(ViewIds.SECOND_PICKER)
    private val thirdPicker = itemView.findViewById<NumberPicker>(ViewIds.THIRD_PICKER)
    private val fourthPicker = itemView.findViewById<NumberPicker>(ViewIds.FOURTH_PICKER)
    /**
     * Set once for each holder. It is null unless the adapter is a ListRecyclerAdapter or
     * PagingRecyclerAdapter.
     */
    private val clickListener = when (adapter) {
        is ListRecyclerAdapter -> adapter.clickListener
        is PagingRecyclerAdapter -> adapter.clickListener
        else -> null
    }

    /**
     * If the adapter is not a PickerListenerAdapter, none of the four pickers gets a value, scroll
     * or click listener.
     */
    init {
        (adapter as? PickerListenerAdapter)?.let {
            firstPicker?.setOnValueChangedListener(it.valueChangeListener)
            secondPicker?.setOnValueChangedListener(it.valueChangeListener)
            thirdPicker?.setOnValueChangedListener(it.valueChangeListener)
            fourthPicker?.setOnValueChangedListener(it.valueChangeListener)

            firstPicker?.setOnScrollListener(it.scrollListener)
            secondPicker?.setOnScrollListener(it.scrollListener)
            thirdPicker?.setOnScrollListener(it.scrollListener)
            fourthPicker?.setOnScrollListener(it.scrollListener)

            // The inner it hides the adapter's it, so here it is the click listener, which takes
            // the position and the tapped view.
            clickListener?.let {
                firstPicker?.setOnClickListener { view -> it(bindingAdapterPosition, view) }
                secondPicker?.setOnClickListener { view -> it(bindingAdapterPosition, view) }
                thirdPicker?.setOnClickListener { view -> it(bindingAdapterPosition, view) }
                fourthPicker?.setOnClickListener { view -> it(bindingAdapterPosition, view) }
            }
        }
    }

    override fun bind(
        adapter: RecyclerView.Adapter<*>,
        item: DailyPredictionGuessResult,
        position: Int
    ) {
        binding?.setVariable(BR.item, item)
        // The pickers take the model fields in this order: first time home, first time away,
        // second time home, second time away.
        firstPicker?.setValue(item.model.homeResultFirstTime)
        secondPicker?.setValue(item.model.awayResultFirstTime)
        thirdPicker?.setValue(item.model.homeResultSecondTime)
        fourthPicker?.setValue(item.model.awayResultSecondTime)

        // Each picker is tagged with the position passed to bind. The shared adapter listeners
        // read it back to fetch the item, so a picker bound at position 3 reports index 3.
        firstPicker?.setTag(ViewIds.POSITION, position)
        secondPicker?.setTag(ViewIds.POSITION, position)
        thirdPicker?.setTag(ViewIds.POSITION, position)
        fourthPicker?.setTag(ViewIds.POSITION, position)

        // Applies the pending binding changes now, so the row is up to date before it is drawn.
        binding?.executePendingBindings()
    }
}
