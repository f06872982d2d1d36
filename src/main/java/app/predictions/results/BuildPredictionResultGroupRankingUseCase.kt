/*
 * Builds, on a background dispatcher, the list items that show group-ranking predictions and their
 * results. The invoke method keeps only the feed's GROUP_RANKING predictions, and returns a single
 * icon-and-message item when there are none. Otherwise it indexes the feed's groups by groupId
 * and, on first need, indexes every team by teamId. For each prediction that has an output and a
 * matching group, it emits a header, the predicted team order and, for calculated zero-point
 * outputs, a text of the prediction's result. A slim end-page item closes the list.
 */
package app.predictions.results

import android.content.Context
import android.util.SparseArray
import androidx.core.content.ContextCompat
import app.coroutines.AppDispatchers
import app.common.ui.EmptyStateRecyclableView as IconMessageItem
import app.list2.ListItem
import app.logging2.AppLog
import app.mapping.DtoMapper
import app.model2.GroupHeaderRecyclableView
import app.model2.GroupTeamRecyclableView
import app.model2.InitialPredictionResultView
import app.prediction.PredictionDefaults
import app.prediction.StringIds
import app.extensions.toIntSafe
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.domain.model.PredictionType
import com.lanrirel.domain.recyclableview.EndPageRecyclableView
import kotlinx.coroutines.withContext
import javax.inject.Inject

class BuildPredictionResultGroupRankingUseCase @Inject constructor(context: Context) {

    private val appContext = context
    private val logTag = "UC_BuildGroupRank"
    /**
     * The format string is read once, at construction, and String.format fills it with each
     * group's name.
     */
    private val title = context.getString(StringIds.groupRankingTitleFormat)

    suspend operator fun invoke(
        predictionFeed: PredictionsFeed,
        predictionModel: PredictionOutputModel
    ) = withContext(AppDispatchers.background()) {
        val items = mutableListOf<ListItem>()

        val predictions = predictionFeed.predictions.filter { it.type == PredictionType.GROUP_RANKING }

        if (predictions.isEmpty()) {
            // Returning here leaves withContext early, so an empty result holds only the message
            // item and no end-page item.
            ContextCompat.getDrawable(appContext, PredictionDefaults.icNoPredictions).let {
                val text = appContext.getString(StringIds.noPredictionsPlayed)

                // no group ranking predictions in the feed
                items.add(IconMessageItem(it, text))
                return@withContext items
            }
        }

        AppLog.info(logTag, "listOfPredictions size is ${predictions.size}")

        val groups = predictionFeed.groups
        // put overwrites, so when two groups share a groupId, the later group in the feed wins.
        val groupsMapIndex = SparseArray<PredictionsFeed.Group>(groups.size).apply {
            groups.forEach {
                put(it.groupId, it)
            }
        }

        // Index teams so we can look them up
        val playerIndex = lazy {
            // The team index is built on the first access to value and reused for every
            // prediction, so it is never built if no prediction reaches a team lookup.
            buildPlayerIndex(predictionFeed)
        }

        // A prediction with no output from findPredictionById, or with no group at its output's
        // groupRankingPosition, adds no items.
        predictions.forEach { prediction ->
            predictionModel.findPredictionById(prediction.predictionId)
                ?.let { predictionOutput ->
                    groupsMapIndex[predictionOutput.groupRankingPosition]?.let { group ->
                        val groupNameResolved = String.format(title, group.groupName)
                        items.add(
                            GroupHeaderRecyclableView(
                                groupNameResolved,
                                predictionOutput.points,
                                predictionOutput.isCalculated
                            )
                        )

                        // Positions are 1-based from the index in groupRankingOutput, and unknown
                        // team ids are skipped without renumbering, so if the second id is missing
                        // the rows read 1, 3 and so on.
                        predictionOutput.groupRankingOutput.forEachIndexed { i, playerId ->
                            playerIndex.value[playerId]?.let {
                                items.add(
                                    GroupTeamRecyclableView(
                                        position = i + 1,
                                        team = DtoMapper.toTeamItem(it),
                                        readOnly = true,
                                        groupName = groupNameResolved
                                    )
                                )
                            }
                        }

                        // The prediction's result is shown only once the output is calculated and
                        // scored exactly 0 points.
                        if (predictionOutput.isCalculated && predictionOutput.points == 0.0f) {
                            val predictionResultSize = prediction.result?.size ?: 0
                            var predictionResultStr = String()
                            prediction.result?.forEachIndexed { i, teamIdStr ->
                                playerIndex.value[teamIdStr.toIntSafe()]?.let {
                                    // Even indexes are followed by " - " and odd ones by a line
                                    // break, with nothing after the last, so four teams A, B, C
                                    // and D give "1. A - 2. B", a line break, then "3. C - 4. D".
                                    val nextResult = if (i.inc() == predictionResultSize) "" else when (i.mod(2)) {
                                        0 -> " - "
                                        else -> System.lineSeparator() // new line
                                    }

                                    predictionResultStr = predictionResultStr.plus("${i.inc()}. ${it.teamName}$nextResult")
                                }
                            }
                            // If no result entry resolved to a team, no result item is added.
                            if (predictionResultStr.isNotEmpty()) {
                                items.add(
                                    InitialPredictionResultView(predictionResultStr)
                                )
                            }
                        }
                    }
                }
        }

        // The end-page item is appended even when no prediction produced any items.
        items.add(
            EndPageRecyclableView(
                type = EndPageRecyclableView.Type.SLIM
            )
        )

        items
    }

    /**
     * Maps teamId to team across every group, and the SparseArray is sized by the group count
     * times the first group's team count.
     */
    private fun buildPlayerIndex(
        predictionFeed: PredictionsFeed
    ): SparseArray<PredictionsFeed.Team> {
        val players = predictionFeed.groups
        val groupSize = players.firstOrNull()?.teams?.size ?: 0
        // When there are no groups, or the first group has no teams, an empty index is returned
        // even if later groups do have teams.
        if (groupSize <= 0) {
            return SparseArray()
        }

        val indexSize = predictionFeed.groups.size * groupSize
        val index = SparseArray<PredictionsFeed.Team>(indexSize)

        val teams = ArrayList<PredictionsFeed.Team>()
        for (group in predictionFeed.groups) {
            teams.addAll(group.teams)
        }

        // put overwrites, so a team id that appears in several groups keeps the last group's team.
        teams.forEach { player ->
            index.put(player.teamId, player)
        }

        return index
    }

}
