/*
 * Builds the flat list of items for a multiple-choice player picker for one match: a header, role
 * sections, then two-column rows pairing home and away players. The selected player ids and the
 * talent player id go into one lookup map. Each row then asks that map whether a player is
 * checked, and whether the player is the checked talent player. The work runs on the IO
 * dispatcher.
 */
package app.predictions.ui

import android.content.Context
import android.util.SparseBooleanArray
import app.common.PredictionDefaults
import app.common.StringIds
import app.coroutines.AppDispatchers
import app.list2.ListItem
import app.logging2.AppLog
import app.mapping.toTeamItem
import app.model2.BonusLabelView
import app.model2.ChooseSoccerPlayersView
import app.model2.DottedSeparatorWithLabelRecyclableView
import app.model2.MatchHeaderSlimView
import app.model2.RoleLabelView
import app.prediction.ui.toCheckableUiModel
import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.domain.model.SoccerPlayerRole
import com.lanrirel.domain.recyclableview.EndPageRecyclableView
import com.lanrirel.predictions.draridor.model.PredictionDataModel
import kotlinx.coroutines.withContext
import javax.inject.Inject

class MultipleChoicePlayerListBuilder @Inject constructor(
    private val context: Context
) {
    private val logTag = "UC_MultipleListPLayer"

    suspend fun buildList(
        dataModel: PredictionDataModel,
        selectedSoccerPlayersId: List<Int>,
        selectedTalentSoccerPlayerId: Int
    ): List<ListItem> = withContext(AppDispatchers.io()) {
        // Without a match there is nothing to render, so an empty list is returned rather than a
        // header alone.
        val match = dataModel.match ?: run {
            AppLog.error(logTag, "match is null!!")
            return@withContext emptyList()
        }

        val output = mutableListOf<ListItem>()
        // The talent player is marked checked as well, so it always shows as selected. An id of 0
        // means no talent player and is skipped.
        val checkedMap = SparseBooleanArray().apply {
            selectedSoccerPlayersId.forEach { put(it, true) }
            if (selectedTalentSoccerPlayerId != 0) {
                put(selectedTalentSoccerPlayerId, true)
            }
        }

        val homeTeam = match.homeTeam
        val awayTeam = match.awayTeam
        val homeTeamView = homeTeam.toTeamItem()
        val awayTeamView = awayTeam.toTeamItem()
        output.add(MatchHeaderSlimView(homeTeamView, awayTeamView))

        // Items are appended in the order of `SoccerPlayerRole.activeRoles`, so that order fixes
        // the section order on screen.
        SoccerPlayerRole.activeRoles.forEachIndexed { index, role ->
            // Only the first two roles get a section separator and a bonus label
            if (index < 2) {
                // The goalkeeper role gets its own separator text; every other role among the
                // first two shares the outfield text.
                val start = when (role) {
                    SoccerPlayerRole.GOALKEEPER -> context.getString(StringIds.goalkeeperSeparator)
                    else -> context.getString(StringIds.outfieldSeparator)
                }
                output.add(DottedSeparatorWithLabelRecyclableView(start, 18))

                val labelView = when (role) {
                    SoccerPlayerRole.GOALKEEPER -> {
                        BonusLabelView(
                            PredictionDefaults.goalkeeperBonusIcon,
                            context.getString(StringIds.goalkeeperBonus)
                        )
                    }
                    else -> {
                        BonusLabelView(
                            PredictionDefaults.outfieldBonusIcon,
                            context.getString(StringIds.outfieldBonus)
                        )
                    }
                }

                output.add(labelView)
            }
            // Role rows are added for every active role, including those past index 1 that get no
            // separator or bonus label.
            buildRoleRows(output, checkedMap, selectedTalentSoccerPlayerId, homeTeam, awayTeam, role)
        }

        // The end-page item is always appended last, after all role rows.
        output.add(EndPageRecyclableView())

        output
    }

    private fun buildRoleRows(
        output: MutableList<ListItem>,
        checkedMap: SparseBooleanArray,
        selectedTalentSoccerPlayerId: Int,
        homeTeam: PredictionsFeed.Team,
        awayTeam: PredictionsFeed.Team,
        role: SoccerPlayerRole
    ) {
        // Only active players of this role are kept. All of them share `role`, so the comparators
        // see equal keys, and the stable `sortedWith` keeps feed order.
        val homePlayers = homeTeam.soccerPlayers
            .filter { it.isActive && it.role == role }
            .sortedWith(HomeTeamOrderComparator())

        val awayPlayers = awayTeam.soccerPlayers
            .filter { it.isActive && it.role == role }
            .sortedWith(AwayTeamOrderComparator())

        // Goalkeepers get no role label; defender, midfielder and striker get their own texts, and
        // any other role gets an empty label.
        if (role != SoccerPlayerRole.GOALKEEPER) {
            val roleLabelText = when (role) {
                SoccerPlayerRole.DEFENDER -> context.getString(StringIds.defenders)
                SoccerPlayerRole.MIDFIELDER -> context.getString(StringIds.midfielders)
                SoccerPlayerRole.STRIKER -> context.getString(StringIds.strikers)
                else -> ""
            }
            val roleView = RoleLabelView(roleLabelText)
            output.add(roleView)
        }

        // Rows pair the i-th home and i-th away player. For example, 3 home and 2 away players
        // give 3 rows, and the third row has a null right side.
        val iterationCount = maxOf(homePlayers.size, awayPlayers.size)
        repeat(iterationCount) { i ->
            val homePlayer = homePlayers.getOrNull(i)
            val awayPlayer = awayPlayers.getOrNull(i)

            val left = homePlayer?.let {
                // `SparseBooleanArray.get` returns false for an absent id. The second flag is true
                // only when the player is checked and is also the talent player.
                it.toCheckableUiModel(checkedMap.get(it.soccerPlayerId),
                    checkedMap.get(it.soccerPlayerId) && selectedTalentSoccerPlayerId == it.soccerPlayerId)
            }
            val right = awayPlayer?.let {
                it.toCheckableUiModel(checkedMap.get(it.soccerPlayerId),
                    checkedMap.get(it.soccerPlayerId) && selectedTalentSoccerPlayerId == it.soccerPlayerId)
            }
            val row = ChooseSoccerPlayersView(left, right)

            output.add(row)
        }
    }

    /**
     * Orders by the role's `orderInMultipleChoice`; elements are cast to
     * `PredictionsFeed.SoccerPlayer`, so other element types would fail at runtime.
     */
    private class HomeTeamOrderComparator<T> : Comparator<T> {
        override fun compare(
            a: T,
            b: T
        ): Int {
            return compareValues(
                (a as PredictionsFeed.SoccerPlayer).role.orderInMultipleChoice,
                (b as PredictionsFeed.SoccerPlayer).role.orderInMultipleChoice
            )
        }
    }

    private class AwayTeamOrderComparator<T> : Comparator<T> {
        override fun compare(
            a: T,
            b: T
        ): Int {
            return compareValues(
                (a as PredictionsFeed.SoccerPlayer).role.orderInMultipleChoice,
                (b as PredictionsFeed.SoccerPlayer).role.orderInMultipleChoice
            )
        }
    }
}
