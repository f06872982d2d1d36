/*
 * Builds a single-choice player list for one match: a header, then rows pairing active home and
 * away players by position in their sorted lists.
 */
package app.predictions.ui

import javax.inject.Inject
import app.coroutines.AppDispatchers
import app.list2.ListItem
import app.logging2.AppLog
import app.mapping.toTeamItem
import app.model2.MatchHeaderSlimView
import app.model2.SingleChooseSoccerPlayersView
import app.prediction.ui.toSoccerPlayerUiModel
import com.lanrirel.predictions.draridor.model.PredictionDataModel
import kotlinx.coroutines.withContext

class SingleChoicePlayerListBuilder @Inject constructor() {
    private val logTag = "UC_SingleListPLayer"

    /**
     * A null match yields an empty list. No selection state is applied here; rows carry only
     * player models.
     */
    suspend fun buildList(dataModel: PredictionDataModel): List<ListItem> = withContext(AppDispatchers.io()) {
        val match = dataModel.match ?: run {
            AppLog.error(logTag, "match is null!!")
            return@withContext emptyList()
        }

        val output = mutableListOf<ListItem>()
        val homeTeam = match.homeTeam
        val awayTeam = match.awayTeam
        output.add(
            MatchHeaderSlimView(
                homeTeam.toTeamItem(),
                awayTeam.toTeamItem()
            )
        )

        // Players are sorted by role order first, then by name, so players of the same role appear
        // alphabetically.
        val homePlayers = homeTeam.soccerPlayers
            .filter { it.isActive }
            .sortedWith(
                compareBy({ it.role.order }, { it.name })
            )
        val awayPlayers = awayTeam.soccerPlayers
            .filter { it.isActive }
            .sortedWith(
                compareBy({ it.role.order }, { it.name })
            )
        // The longer team sets the row count. For example, 11 home and 10 away players give 11
        // rows, and the last row has a null away player.
        val iterationCount = maxOf(homePlayers.size, awayPlayers.size)
        repeat(iterationCount) { i ->
            val homePlayer = homePlayers.getOrNull(i)
            val awayPlayer = awayPlayers.getOrNull(i)
            output.add(
                SingleChooseSoccerPlayersView(
                    homeSoccerPlayer = homePlayer?.toSoccerPlayerUiModel(),
                    awaySoccerPlayer = awayPlayer?.toSoccerPlayerUiModel()
                )
            )
        }

        output
    }
}
