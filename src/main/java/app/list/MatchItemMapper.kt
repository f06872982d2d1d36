/*
 * Maps one Match to a list row. Group stages get a plain match row, and all other stages get a
 * bracket row whose connector and line flags depend on the stage and on the row's index.
 */
package app.list

import app.list2.ListItem
import app.model.Match
import app.ui.score.ScoreCompetitionMatchBracketRecyclableView
import app.ui.score.ScoreCompetitionMatchRecyclableView
import com.lanrirel.domain.data.local.model.MatchUiModel
import com.lanrirel.domain.data.local.model.base.ImageItem
import com.lanrirel.domain.data.local.model.base.TeamItem
import com.lanrirel.domain.model.StageType
import app.util.StageTypeUtils

object MatchItemMapper {
    fun toMatchItem(match: Match, stageType: StageType, position: Int): ListItem {
        return buildMatchItem(match, stageType, position)
    }

    /**
     * Home and away teams are built the same way, each with its light and dark image pair.
     */
    private fun buildMatchUiModel(match: Match): MatchUiModel {
        return MatchUiModel(
            match.matchId,
            TeamItem(
                match.homeTeamId, match.homeTeamName, match.homeTeamName,
                ImageItem(match.homeTeamImageLight, match.homeTeamImageDark)
            ),
            TeamItem(
                match.awayTeamId, match.awayTeamName, match.awayTeamName,
                ImageItem(match.awayTeamImageLight, match.awayTeamImageDark)
            ),
            match.isPlayed, match.homeTeamFullTimeScore, match.awayTeamFullTimeScore,
            match.startDate, match.extraTimeScore, match.isPredictionable
        )
    }

    private fun buildMatchItem(match: Match, stageType: StageType, position: Int): ListItem {
        // For bracket rows, the connector is hidden only for FINAL. The line is drawn at even
        // positions: indexes 0 and 2 draw it, while 1 and 3 do not.
        return when (StageTypeUtils.isGroupStage(stageType)) {
            true -> ScoreCompetitionMatchRecyclableView(buildMatchUiModel(match))
            else -> ScoreCompetitionMatchBracketRecyclableView(
                match = buildMatchUiModel(match),
                showConnector = stageType != StageType.FINAL,
                drawLine = position % 2 == 0
            )
        }
    }
}
