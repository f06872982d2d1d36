package app.items

import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.willy.R

/** A saved value shown under its section on the edit-profile page (item_data_field). */
data class TextItem(
    val text: String
) : ListItem {
    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int = R.layout.item_data_field
}
