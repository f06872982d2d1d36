/*
 * Maps one ranking entry to a team row, using the caller's index within the group and the entry's
 * games, wins, draws, losses and points. The team's third field is left empty, and its image comes
 * from the single logo.
 */
package app.list

import app.model.CompetitionRanking
import app.ui.score.ScoreCompetitionRankingTeamRecyclableView
import com.lanrirel.domain.data.local.model.base.ImageItem
import com.lanrirel.domain.data.local.model.base.TeamItem

object RankingItemMapper {
    fun toRankingItem(competitionRanking: CompetitionRanking, positionInGroup: Int): ScoreCompetitionRankingTeamRecyclableView {
        val team = TeamItem(competitionRanking.teamId, competitionRanking.teamName, "",
            ImageItem(competitionRanking.teamLogo)
        )
        return ScoreCompetitionRankingTeamRecyclableView(
            positionInGroup, team,
            competitionRanking.gamesPlayed, competitionRanking.won,
            competitionRanking.drawn, competitionRanking.lost, competitionRanking.points
        )
    }
}
