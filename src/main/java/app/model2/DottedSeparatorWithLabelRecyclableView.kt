/*
 * List row for a dotted separator with an optional label, whose text size defaults to 20.
 */
package app.model2

import android.content.Context
import app.extensions.toPx
import app.list2.ListItem
import app.list2.ViewHolderFactory
import resources.LayoutIds

data class DottedSeparatorWithLabelRecyclableView(
    val label: String? = null,
    val textSize: Int = 20
) : ListItem {
    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int {
        return LayoutIds.dottedSeparator
    }

    /**
     * Passes textSize through the toPx extension with the given Context; the stored field itself
     * stays unchanged.
     */
    fun getTextSizeInPixels(context: Context): Int {
        return textSize.toPx(context)
    }
}
