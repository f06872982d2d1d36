package app.list2

import androidx.annotation.ColorInt
import menu.MenuViewTypes

/**
 * A list row that shows only a message, in the given colour (e.g. a list that could not load).
 */
data class MessageItem(
    @ColorInt val color: Int,
    val message: String
) : ListItem {

    override fun getViewType(viewHolderFactory: ViewHolderFactory) = MenuViewTypes.MESSAGE
}
