package app.menu

import app.list2.ListItem
import app.model.MenuItem2
import ui.items.MenuListItem

/**
 * Only image, name and routingItem reach the list item.
 */
fun MenuItem2.toMenuItem(): ListItem = MenuListItem(image, name, routingItem)
