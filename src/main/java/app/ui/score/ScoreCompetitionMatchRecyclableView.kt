/*
 * Wraps one match as a list row, exposed through MatchViewItem; getViewType ignores the factory
 * and returns one fixed layout id.
 */
package app.ui.score

import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.domain.data.local.model.MatchUiModel
import scorelayouts.LayoutIds

/** A group-stage match row (item_score_competition_match). */
class ScoreCompetitionMatchRecyclableView(override val match: MatchUiModel) : ListItem, MatchViewItem {
    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int = LayoutIds.ITEM_SCORE_COMPETITION_MATCH
}
