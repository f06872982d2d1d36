/*
 * A menu list entry with an optional icon, a display name and a routing target. Its view type is
 * always MENU_ITEM, whatever factory is passed.
 */
package ui.items

import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.domain.data.local.model.base.ImageItem
import com.lanrirel.domain.data.local.model.base.RoutingItem
import menu.MenuViewTypes

data class MenuItem2(
        val icon: ImageItem?,
        val name: String,
        val routingItem: RoutingItem) : ListItem {

    override fun getViewType(viewHolderFactory: ViewHolderFactory) = MenuViewTypes.MENU_ITEM

    override fun toString(): String {
        return "MenuItemRecyclableView(icon=$icon, name=$name, routingItem=$routingItem)"
    }
}
