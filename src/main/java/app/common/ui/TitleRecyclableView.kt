package app.common.ui

import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.sytara.R

/** A title line at the top of a list. */
data class TitleRecyclableView(val title: String) : ListItem {
    override fun getViewType(viewHolderFactory: ViewHolderFactory) = R.layout.item_common_title
}
