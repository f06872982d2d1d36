/*
 * A list adapter that holds one value-change listener and one scroll listener, shared by every
 * picker row. It passes their events to a PredictionPickerListener that it holds only weakly. Each
 * row tags its pickers with its position, so these shared listeners can look up the matching item.
 */
package lannerio

import app.list2.ListRecyclerAdapter
import app.list2.ViewHolderFactory
import app.model2.PredictionPickerListener
import com.shawnlin.numberpicker.NumberPicker
import predictionres.ViewIds
import java.lang.ref.WeakReference

open class PickerListenerAdapter(
    tag: String,
    viewHolderFactory: ViewHolderFactory
) : ListRecyclerAdapter(tag, viewHolderFactory) {
    /**
     * Held weakly, so the adapter does not keep the listener alive. Once the listener has been
     * collected, events are silently dropped.
     */
    private var listenerRef3: WeakReference<PredictionPickerListener>? = null

    open val valueChangeListener: NumberPicker.OnValueChangeListener =
        NumberPicker.OnValueChangeListener { picker, oldVal, newVal ->
            // -1 when the picker carries no position tag
            val index = picker.getTag(ViewIds.POSITION) as? Int ?: -1
            // If getItem returns null for the index, including the -1 used for an untagged picker,
            // the callback is skipped.
            listenerRef3?.get()
                ?.onPickerValueChanged(this@PickerListenerAdapter, picker, index, newVal, getItem(index) ?: return@OnValueChangeListener)
        }

    open val scrollListener: NumberPicker.OnScrollListener =
        NumberPicker.OnScrollListener { picker, state ->
            if (state == 0) {
                // Only state 0 reaches onPickerScrollFinished. Every other scroll state is
                // ignored.
                val index = picker.getTag(ViewIds.POSITION) as? Int ?: -1
                listenerRef3?.get()?.onPickerScrollFinished(picker, getItem(index) ?: return@OnScrollListener, index)
            }
        }

    fun setListener(listener: PredictionPickerListener) {
        // Only one listener is kept, so setting a new one replaces the one before it.
        listenerRef3?.clear()

        this.listenerRef3 = WeakReference(listener)
    }
}
