/*
 * Row data that pairs a label with a float, formatted once at construction, for the
 * label-and-value layout.
 */
package app.prediction.items

import app.R
import app.extensions.formatFloat
import app.list2.ListItem
import app.list2.ViewHolderFactory

data class LabelValueItem(
    val label: String,
    private val value: Float
): ListItem {

    val formattedValue = value.formatFloat(false)

    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int =
        R.layout.item_predictions_label_and_value

}
