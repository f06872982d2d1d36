package app.ui.score

import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.domain.data.local.model.MatchUiModel
import scorelayouts.LayoutIds

/** The match card on top of the match detail (item_score_matchdetail_header). */
class ScoreMatchDetailHeaderRecyclableView(matchUiModel: MatchUiModel) : ListItem {
    val match: MatchUiModel = matchUiModel

    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int = LayoutIds.ITEM_SCORE_MATCHDETAIL_HEADER
}
