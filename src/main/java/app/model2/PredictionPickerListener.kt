/*
 * Callback contract for number picker rows: one call per value change, with adapter, picker,
 * position and item, and one call when scrolling stops.
 */
package app.model2

import androidx.recyclerview.widget.RecyclerView
import app.list2.ListItem
import com.shawnlin.numberpicker.NumberPicker

interface PredictionPickerListener {

    fun onPickerValueChanged(
            adapter: RecyclerView.Adapter<*>,
            numberPicker: NumberPicker,
            position: Int,
            value: Int,
            item: ListItem
    )

    /**
     * Unlike onPickerValueChanged, this gets neither the adapter nor the new value.
     */
    fun onPickerScrollFinished(
            numberPicker: NumberPicker,
            item: ListItem,
            position: Int
    )

}
