package app.ui.score

import app.list2.ListItem
import app.list2.ViewHolderFactory
import scorelayouts.LayoutIds

/** The "prediction not available" card under a stage's matches (item_score_not_predictionable_info). */
class PlaceholderRecyclableView : ListItem {
    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int = LayoutIds.ITEM_SCORE_NOT_PREDICTIONABLE_INFO
}
