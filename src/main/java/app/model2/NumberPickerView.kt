/*
 * Holds the state of a number picker row: an optional prediction input, the bounds and the current
 * value.
 */
package app.model2

import app.layout.LayoutIds
import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.predictions.draridor.model.PredictionStepModel

/**
 * value is a var, so a picker can update it in place, which also changes this item's equals and
 * hashCode.
 */
data class NumberPickerView(
        val prediction: PredictionStepModel.PredictionInput?,
        val min: Int,
        val max: Int,
        var value: Int
) : ListItem {
    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int = LayoutIds.NUMBER_PICKER

    override fun toString() =
            "NumberPickerRecyclableView(prediction=$prediction, min=$min, max=$max, value=$value)"
}
