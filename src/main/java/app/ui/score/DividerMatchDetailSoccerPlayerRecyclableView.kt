package app.ui.score

import app.list2.ListItem
import app.list2.ViewHolderFactory
import scorelayouts.LayoutIds

/** The divider under a match-detail row; displayDivider false keeps the space without the line. */
class DividerMatchDetailSoccerPlayerRecyclableView(displayDivider: Boolean) : ListItem {
    val showLine: Boolean = displayDivider

    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int = LayoutIds.ITEM_DIVIDER_MATCHDETAIL_SOCCERPLAYER
}
