/*
 * Pairs the current user's admin flag with the rows to display.
 */
package garvivik

import app.list2.ListItem

data class GarviVikDetailModel(
    val isCurrentUserAdmin : Boolean,
    val listOfRecyclableView: List<ListItem>
)
