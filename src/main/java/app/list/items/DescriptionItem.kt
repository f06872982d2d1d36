package app.list.items

import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.willy.R

/** The description under a wizard step's title. */
data class DescriptionItem(val text: String) : ListItem {
    override fun getViewType(viewHolderFactory: ViewHolderFactory) = R.layout.item_prediction_description
}
