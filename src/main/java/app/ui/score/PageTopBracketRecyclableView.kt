package app.ui.score

import app.list2.ListItem
import app.list2.ViewHolderFactory
import scorelayouts.LayoutIds

/** The space at the top of a stage page (item_page_top_bracket). */
class PageTopBracketRecyclableView : ListItem {
    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int = LayoutIds.ITEM_PAGE_TOP_BRACKET
}
