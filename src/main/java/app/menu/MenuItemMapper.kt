/*
 * Copies a menu model's image, name and routing item into a menu list row.
 */
package app.menu

import app.list2.ListItem
import app.model.MenuItem as MenuItem2
import ui.items.MenuItem2 as MenuListItem

fun MenuItem2.toMenuItem(): ListItem = MenuListItem(image, name, routingItem)
