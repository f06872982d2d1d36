/*
 * A list item carrying a version label. It always reports the VERSION view type.
 */
package ui.items

import app.list2.ListItem
import app.list2.ViewHolderFactory
import menu.MenuViewTypes

data class VersionItem (
        val name: String
) : ListItem {

    override fun getViewType(viewHolderFactory: ViewHolderFactory) = MenuViewTypes.VERSION

    override fun toString(): String {
        return "VersionItemRecyclableView(name=$name)"
    }
}
