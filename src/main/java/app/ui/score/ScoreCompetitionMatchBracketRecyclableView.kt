package app.ui.score

import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.domain.data.local.model.MatchUiModel
import scorelayouts.LayoutIds

/**
 * A knockout match row (item_score_competition_match_bracket) with its bracket lines: the
 * connector towards the next stage (not after the final), and the line start drawn on every other
 * row, which pairs two matches into one of the next stage. The offsets follow the pager scroll.
 */
class ScoreCompetitionMatchBracketRecyclableView(
    override val match: MatchUiModel,
    showConnector: Boolean,
    drawLine: Boolean,
) : ListItem, MatchViewItem {

    val showBracket: Boolean = true
    val showBracketConnector: Boolean = showConnector
    val showBracketStart: Boolean = drawLine

    var bracketOffsetTop: Float? = null
    var bracketOffsetBottom: Float? = null

    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int = LayoutIds.ITEM_SCORE_COMPETITION_MATCH_BRACKET
}
