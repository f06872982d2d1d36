package app.items

import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.domain.data.local.model.base.RoutingItem
import com.lanrirel.willy.R

/** A section title of the edit-profile page that opens its edit screen (item_section_title). */
data class NavigationItem(
    val title: String,
    val route: RoutingItem
) : ListItem {
    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int = R.layout.item_section_title
}
