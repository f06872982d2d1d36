/*
 * Produces a user's prediction results screen as a Flow of list items, built from the initial
 * feed, the daily feed and the user's played predictions, all read from the repository. Every
 * emission starts with a user header. When any source has failed, a no-feed message follows. When
 * nothing was played, starter points and a no-predictions message follow. Otherwise the list holds
 * an initial-predictions header, then starter points, then one row per played daily match, and
 * ends with a slim end-page item. flowOn runs all of this on the background dispatcher.
 */
package app.predictions.results

import android.content.Context
import androidx.core.content.ContextCompat
import app.coroutines.AppDispatchers
import android.util.SparseArray
import app.common.ui.EmptyStateRecyclableView as IconMessageItem
import app.list2.ListItem
import app.logging2.AppLog
import app.mapping.DtoMapper
import app.menu3.PredictionOutputMapper
import app.model.PredictionPlayed
import app.model2.DottedSeparatorWithLabelRecyclableView
import app.prediction.PredictionDefaults
import app.prediction.StringIds
import app.prediction.items.LabelValueItem
import app.prediction.items.MatchResultsPredictionsRecyclableView
import app.prediction.items.PredictionHeaderItem
import app.prediction.items.UserResultsPredictionsRecyclableView
import app.repository.PredictionRepository
import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.domain.model.PredictionCategory
import com.lanrirel.domain.model.PredictionsResultUser
import com.lanrirel.domain.recyclableview.EndPageRecyclableView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class BuildPredictionsResultListUseCase @Inject constructor(
    private val predictionRepository: PredictionRepository,
    private val context: Context
) {

    private val outputBuilder = PredictionOutputMapper()
    private val logTag = "UC_BuildPredResuSumm"

    /**
     * Adds a labelled separator and a label-value row only for positive starter points; zero or
     * negative points add nothing.
     */
    private fun appendStarterPoints(items: MutableList<ListItem>, starterPoints: Float) {
        if (starterPoints > 0F) {
            context.getString(StringIds.starterPointsSection).let {
                items.add(
                    DottedSeparatorWithLabelRecyclableView(it)
                )
            }
            context.getString(StringIds.starterPointsLabel).let {
                items.add(
                    LabelValueItem(it, starterPoints)
                )
            }
        }
    }

    /**
     * For the current user, played predictions are requested with 0L as the player id; for any
     * other user, their playerId is used.
     */
    operator fun invoke(userToken: String, user: PredictionsResultUser): Flow<List<ListItem>> {
        // combine emits only after each of the three flows has emitted once, and then rebuilds the
        // whole list whenever any of them emits again.
        val retVal = combine(
            predictionRepository.getPredictionsFeed(PredictionCategory.INITIAL),
            predictionRepository.getPredictionsFeed(PredictionCategory.DAILY),
            predictionRepository.getPlayedPredictions(userToken, if (user.isCurrentUser) 0L else user.playerId)
        ) { initialsFeedResult, dailyFeedResult, mapOfPredictionsPlayedResult ->

            AppLog.info(logTag, "mapOfPredictionsPlayedResult: ${mapOfPredictionsPlayedResult.describe()}")
            AppLog.info(logTag, "initialsFeedResult: ${initialsFeedResult.describe()}")
            AppLog.info(logTag, "dailyFeedResult: ${dailyFeedResult.describe()}")

            val items = mutableListOf<ListItem>()
            val userHeader = UserResultsPredictionsRecyclableView(user.image, user.name)
            items.add(userHeader)

            // All three sources must succeed before any prediction content is built; otherwise
            // only the header and the no-feed message are emitted.
            if (initialsFeedResult.isSuccess() && dailyFeedResult.isSuccess() && mapOfPredictionsPlayedResult.isSuccess()) {
                @Suppress("UNCHECKED_CAST")
                val mapOfPredictionsPlayed = mapOfPredictionsPlayedResult.data as SparseArray<PredictionPlayed>

                // An empty played map ends the list with starter points and a message, before
                // either feed is examined.
                if (mapOfPredictionsPlayed.size() == 0) {
                    appendStarterPoints(items, user.starterPoints)

                    AppLog.info(logTag, "user prediction is empty")
                    ContextCompat.getDrawable(context, PredictionDefaults.icNoPredictions).let {
                        val text = if (user.isCurrentUser)
                            context.getString(StringIds.noPredictionsPlayed)
                        else
                            context.getString(StringIds.noPredictionsPlayedByUser)

                        // no predictions played by the user
                        items.add(
                            IconMessageItem(it, text)
                        )
                    }
                    return@combine items
                }

                val initialFeed = if (initialsFeedResult.isSuccess()) initialsFeedResult.data as PredictionsFeed? else null
                val dailyFeed = if (dailyFeedResult.isSuccess()) dailyFeedResult.data as PredictionsFeed? else null

                // A feed whose data is null contributes no predictions.
                val initialPredictions = initialFeed?.predictions ?: emptyList()
                val dailyPredictions = dailyFeed?.predictions ?: emptyList()

                // A feed counts as played when at least one of its predictions has an entry in the
                // played map.
                val isInitialsPlayed = initialPredictions.let { predictions ->
                    predictions.any { mapOfPredictionsPlayed[it.predictionId] != null }
                }

                val isDailyPlayed = dailyPredictions.let { predictions ->
                    predictions.any { mapOfPredictionsPlayed[it.predictionId] != null }
                }

                // The played map can hold ids that belong to neither feed, and that case gets the
                // same message as an empty map.
                if (!isInitialsPlayed && !isDailyPlayed) {
                    appendStarterPoints(items, user.starterPoints)

                    AppLog.info(logTag, "both feeds have no predictions played by the user")
                    ContextCompat.getDrawable(context, PredictionDefaults.icNoPredictions).let {
                        val text = if (user.isCurrentUser)
                            context.getString(StringIds.noPredictionsPlayed)
                        else
                            context.getString(StringIds.noPredictionsPlayedByUser)

                        // no predictions played by the user
                        items.add(
                            IconMessageItem(it, text)
                        )
                    }
                    return@combine items
                }

                if (isInitialsPlayed) {
                    context.getString(StringIds.initialPredictionsTitle).let {
                        // The !! turns a null result from the mapper into a NullPointerException.
                        val predictionModel = outputBuilder.buildPredictionOutput(initialPredictions, mapOfPredictionsPlayed, PredictionCategory.INITIAL)!!
                        items.add(
                            PredictionHeaderItem(it, null, prediction = predictionModel)
                        )
                    }
                }

                // Starter points sit after the initial header and before the daily section, so
                // they appear even when only daily predictions were played.
                appendStarterPoints(items, user.starterPoints)

                // DAILY predictions
                if (isDailyPlayed) {
                    context.getString(StringIds.dailyPredictionsTitle).let {
                        items.add(
                            DottedSeparatorWithLabelRecyclableView(it)
                        )
                    }

                    // Matches keep the feed's order, and each match collects its daily predictions
                    // by matchId.
                    val matchesTmpList = dailyFeed?.matches?.toList() ?: emptyList()
                    for (match in matchesTmpList) {

                        val matchId = match.matchId
                        val predictions = dailyPredictions.filter { it.matchId == matchId }

                        val isMatchAlreadyPlayed = predictions.any { mapOfPredictionsPlayed[it.predictionId] != null }

                        // A match with no predictions, or with none played, is logged and skipped.
                        if (predictions.isEmpty() || !isMatchAlreadyPlayed) {
                            AppLog.error(logTag, "match id $matchId has no predictions")
                            continue
                        }

                        // Only played predictions add points. For example, played points of 3 and
                        // 1.5 plus one unplayed prediction sum to 4.5.
                        var pointsSum = 0F
                        for (prediction in predictions) {
                            val predictionPlayed = mapOfPredictionsPlayed[prediction.predictionId]
                            pointsSum += predictionPlayed?.points ?: 0F
                        }

                        val homeTeam = match.homeTeam.let { DtoMapper.toTeamItem(it) }
                        val awayTeam = match.awayTeam.let { DtoMapper.toTeamItem(it) }

                        // finalScore holds the home goals at index 0 and the away goals at index
                        // 1, and a missing entry counts as 0, so an empty list reads 0-0.
                        val finalGoalsHome = match.finalScore.getOrNull(0) ?: 0
                        val finalGoalsAway = match.finalScore.getOrNull(1) ?: 0

                        val finalGoalsAfter120Min = match.extraScore
                        // The calculated flag comes from the match's first prediction only.
                        val isCalculated = predictions.first().isCalculated
                        val status = match.status
                        val predictionModel = outputBuilder.buildPredictionOutput(predictions, mapOfPredictionsPlayed, PredictionCategory.DAILY)!!
                        val predictionHeaderItem = MatchResultsPredictionsRecyclableView(
                            matchId,
                            homeTeam,
                            awayTeam,
                            finalGoalsHome,
                            finalGoalsAway,
                            finalGoalsAfter120Min,
                            pointsSum,
                            isCalculated,
                            status,
                            predictionModel = predictionModel
                        )

                        items.add(predictionHeaderItem)
                    }

                    // This end-page item is added only inside the daily section, so a list with
                    // only initial predictions played ends with the starter points.
                    items.add(
                        EndPageRecyclableView(
                            type = EndPageRecyclableView.Type.SLIM
                        )
                    )
                }
            } else {
                // Reached when at least one of the three sources is not a success.
                ContextCompat.getDrawable(context, PredictionDefaults.icNoPredictions).let {
                    // no feeds yet!
                    items.add(
                        IconMessageItem(it, context.getString(StringIds.noPredictionsFeed))
                    )
                }
            }
            items
        }

        // flowOn moves the three source flows and the combine transform onto the background
        // dispatcher, while the collector keeps its own context.
        return retVal.flowOn(AppDispatchers.background())
    }

}
