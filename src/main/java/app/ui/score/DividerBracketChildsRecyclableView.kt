/*
 * A list item with no data; getViewType ignores its factory and always returns the same layout id.
 */
package app.ui.score

import app.list2.ListItem
import app.list2.ViewHolderFactory
import scorelayouts.LayoutIds

/** A divider between bracket rows (item_divider_bracket_childs). */
class DividerBracketChildsRecyclableView : ListItem {
    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int = LayoutIds.ITEM_DIVIDER_BRACKET_CHILDS
}
