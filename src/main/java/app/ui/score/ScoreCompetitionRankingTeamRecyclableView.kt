/*
 * Turns one team's standings numbers into the strings a ranking row binds, and adds row shading
 * and an accessibility label. Each of these is worked out again on every read from the constructor
 * values.
 */
package app.ui.score

import android.content.Context
import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.domain.data.local.model.base.TeamItem
import com.lanrirel.willy.R
import scorelayouts.LayoutIds

/**
 * One team of a ranking group (item_score_competition_ranking_team): place (0-based in the group),
 * team, then played, won, drawn, lost and points.
 */
class ScoreCompetitionRankingTeamRecyclableView(
    private val position: Int,
    val team: TeamItem,
    private val played: Int,
    private val won: Int,
    private val drawn: Int,
    private val lost: Int,
    private val points: Int,
) : ListItem {

    /**
     * The place shown is 1-based: position 0 gives "1" and position 4 gives "5".
     */
    val badge: String get() = (position + 1).toString()
    val name: String get() = points.toString()
    val subtitle: String get() = played.toString()
    val detail: String get() = won.toString()
    /**
     * Drawn and lost share one cell: drawn 3 and lost 2 give "3-2".
     */
    val extra: String get() = "$drawn-$lost"

    /** Alternate rows are shaded. */
    fun getBackgroundColor(context: Context): Int =
        context.getColor(if (position % 2 == 0) R.color.score_row_even else R.color.score_row_odd)

    /**
     * Uses the 1-based badge as the place, not the raw position.
     */
    fun getContentDescription(context: Context): String =
        context.getString(R.string.score_ranking_team_description, badge, team.name, points)

    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int = LayoutIds.ITEM_SCORE_COMPETITION_RANKING_TEAM
}
