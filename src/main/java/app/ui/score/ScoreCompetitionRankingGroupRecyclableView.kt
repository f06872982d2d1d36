package app.ui.score

import app.list2.ListItem
import app.list2.ViewHolderFactory
import scorelayouts.LayoutIds

/** One group of the competition ranking (item_score_competition_ranking_group): title and team rows. */
class ScoreCompetitionRankingGroupRecyclableView(
    val title: String,
    teams: List<ScoreCompetitionRankingTeamRecyclableView>,
) : ListItem {
    val items: List<ListItem> = teams

    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int = LayoutIds.ITEM_SCORE_COMPETITION_RANKING_GROUP
}
