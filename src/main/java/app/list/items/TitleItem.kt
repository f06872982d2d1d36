package app.list.items

import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.willy.R

/** The title line at the top of a wizard step. */
data class TitleItem(val text: String) : ListItem {
    override fun getViewType(viewHolderFactory: ViewHolderFactory) = R.layout.item_prediction_title
}
