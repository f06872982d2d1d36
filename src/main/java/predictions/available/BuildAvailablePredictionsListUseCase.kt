/*
 * Builds the open-predictions list by combining the initial feed, the daily feed and the
 * played-predictions map, and rebuilds it whenever any source emits. Each build reads the server
 * time once and drops predictions whose end date has passed. The result is either a single
 * empty-state item, or an initial section, labelled daily match groups and a closing slim end
 * page. Alongside the list it returns the soonest countdown target on the elapsedRealtime clock,
 * or 0 when none was set. Every path emits Result.Success; failed feeds only change which items
 * are shown.
 */
package predictions.available

import android.content.Context
import android.os.SystemClock
import android.util.SparseArray
import java.text.DateFormat
import androidx.core.content.ContextCompat
import app.coroutines.AppDispatchers
import app.common.ui.EmptyStateRecyclableView
import app.extensions.formatDate
import app.list2.ListItem
import app.logging2.AppLog
import app.mapping.toTeamItem
import app.model.PredictionPlayed
import app.menu3.PredictionOutputMapper
import app.predictions.view.InitialPredictionsRecyclableView
import app.predictions.view.MatchPredictionsRecyclableView
import app.repository.PredictionRepository
import app.repository.TimeRepository
import app.resources.PredictionDefaults
import app.resources.StringIds
import app.result.Result
import app.model2.DottedSeparatorWithLabelRecyclableView
import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.domain.model.PredictionCategory
import com.lanrirel.domain.recyclableview.EndPageRecyclableView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class BuildAvailablePredictionsListUseCase @Inject constructor(
    private val predictionRepository: PredictionRepository,
    private val timeRepository: TimeRepository,
    private val context: Context,
){

    /**
     * Shared mapper that turns a prediction list plus the played map into the output model for one
     * category.
     */
    private val predictionBuilder = PredictionOutputMapper()

    private val logTag = "UC_BuildAvailPred"

    /**
     * Builds one match row; its countdown, played state and model consider only predictions still
     * open at serverTimestamp.
     */
    private fun buildAvailableMatch(
        match: PredictionsFeed.MatchAndPredictions,
        mapOfPredictionsPlayed: SparseArray<PredictionPlayed>,
        serverTimestamp: Long,
    ): MatchPredictionsRecyclableView {
        // Converts the server end time into an elapsedRealtime target: the remaining time plus the
        // current boot clock. With end 10_000, server 4_000 and elapsed 500, the target is 6_500,
        // so later wall-clock changes do not move it.
        val matchTimestamp = match.earliestEndDate - serverTimestamp + SystemClock.elapsedRealtime()

        val listOfFilteredPredictions = match.getPredictionsAfter(serverTimestamp)


        return MatchPredictionsRecyclableView(
            id = match.matchId,
            homeTeam = match.homeTeam.toTeamItem(),
            awayTeam = match.awayTeam.toTeamItem(),

            enabled = match.hasEnabledPredictions,
            played = match.hasEnabledPredictions && listOfFilteredPredictions.any {
                // A prediction counts as played when the map has an entry for its id; disabled
                // matches are never played and get no prediction model.
                mapOfPredictionsPlayed.get(it.predictionId) != null
            },

            timestampERT = matchTimestamp,
            predictionModel = if (match.hasEnabledPredictions) predictionBuilder.buildPredictionOutput(
                listOfFilteredPredictions, mapOfPredictionsPlayed, PredictionCategory.DAILY
            ) else null,

            date = match.earliestStartDate.formatDate(dateStyle = DateFormat.SHORT)
        )
    }


    /**
     * Each emission pairs the items with the countdown target; combine emits nothing until all
     * three sources have emitted once.
     */
    operator fun invoke(): Flow<Result<Pair<List<ListItem>, Long>>> {

        // flowOn runs the combining and the three upstream flows on the app dispatcher, while
        // collectors keep their own context.
        return combine(
            predictionRepository.getActivePredictionsFeed(PredictionCategory.INITIAL),
            predictionRepository.getActivePredictionsFeed(PredictionCategory.DAILY),
            predictionRepository.getPlayersById(),
        ) { initialsFeedResult, dailyFeedResult, mapOfPredictionsPlayed ->
            //exit if both of them failed
            AppLog.info(logTag, "initialsFeedResult: ${initialsFeedResult.describe()}")
            AppLog.info(logTag, "dailyFeedResult: ${dailyFeedResult.describe()}")


            val outputList = mutableListOf<ListItem>()
            // A value of 0 means there is no countdown; it stays 0 on both empty-state paths.
            var nextActiveFeedTimestamp = 0L

            // Both feeds failed, so only the feeds-error image and text are shown.
            if (!initialsFeedResult.isSuccess() && !dailyFeedResult.isSuccess()) {
                outputList.add(
                    EmptyStateRecyclableView(
                        ContextCompat.getDrawable(context, PredictionDefaults.errorImage),
                        context.getString(StringIds.feedsError)
                    )
                )
                return@combine Result.Success(outputList to nextActiveFeedTimestamp)
            }


            // A failed feed becomes null, so the other feed can still be shown.
            val initialsFeed =
                if (initialsFeedResult.isSuccess()) initialsFeedResult.data as PredictionsFeed else null
            val dailyFeed =
                if (dailyFeedResult.isSuccess()) dailyFeedResult.data as PredictionsFeed else null

            //keep only predictions that have not ended yet
            val serverTimestamp = timeRepository.fetchServerTimestamp()

            // Both filters use the same server timestamp, so a prediction whose endDate equals it
            // is dropped.
            val listOfInitialPredictions = initialsFeed?.predictions?.filter {
                it.endDate - serverTimestamp > 0
            } ?: emptyList()

            val listOfDailyPredictions = dailyFeed?.predictions?.filter {
                it.endDate - serverTimestamp > 0
            } ?: emptyList()


            //if both feeds have no open predictions then return
            if (listOfInitialPredictions.isEmpty() && listOfDailyPredictions.isEmpty()) {
                AppLog.info(logTag, "both feeds have no predictions")
                outputList.add(
                    EmptyStateRecyclableView(
                        ContextCompat.getDrawable(context, PredictionDefaults.errorImage),
                        context.getString(StringIds.noPredictionsAvailable)
                    )
                )
                return@combine Result.Success(outputList to nextActiveFeedTimestamp)
            }
            AppLog.info(
                logTag,
                "listOfInitialPredictions size is ${listOfInitialPredictions.size}; " +
                        "listOfDailyPredictions size is ${listOfDailyPredictions.size}"
            )

            // Stays true when no initial section is added, which makes the daily part start with
            // its own slim end page.
            var initialsIsEmpty = true

            // The list was already filtered by the same test, so this holds exactly when the list
            // is non-empty.
            if (listOfInitialPredictions.any { it.endDate > serverTimestamp }) {
                initialsIsEmpty = false
                // The countdown uses the first remaining initial prediction in feed order,
                // converted to elapsedRealtime as in buildAvailableMatch.
                val timestampFromInitialsFeed =
                    listOfInitialPredictions.first().endDate - serverTimestamp + SystemClock.elapsedRealtime()


                nextActiveFeedTimestamp = timestampFromInitialsFeed

                val predictionOutput =
                    predictionBuilder.buildPredictionOutput(
                        listOfInitialPredictions,
                        mapOfPredictionsPlayed,
                        PredictionCategory.INITIAL
                    )


                outputList.add(
                    InitialPredictionsRecyclableView(
                        title = context.getString(StringIds.initialPredictionsTitle),
                        played = listOfInitialPredictions.any {
                            mapOfPredictionsPlayed.get(it.predictionId) != null
                        },
                        timestampERT = timestampFromInitialsFeed,
                        predictionModel = predictionOutput
                    )
                )
            }



            //add after initial predictions from active feed those which haven't been expired yet
            if (listOfDailyPredictions.isNotEmpty()) {
                //to prevent case when initials items is empty
                //and daily is below
                if (initialsIsEmpty) {
                    outputList.add(
                        EndPageRecyclableView(
                            type = EndPageRecyclableView.Type.SLIM
                        )
                    )
                }
                // listOfDailyPredictions is non-empty only when dailyFeed is non-null, so this
                // always holds here and lets dailyFeed be used without a null check.
                if (dailyFeed != null) {
                    // Rows come from the feed's matches rather than the filtered daily list.
                    // Matches with no prediction after the server time are dropped, and the rest
                    // are split into enabled and other groups, each under its own label.
                    val (availableMatches, otherMatches) = dailyFeed.matchesAndPredictions.filter {
                        it.hasPredictionsAfter(serverTimestamp)
                    }.partition { match -> match.hasEnabledPredictions }

                    if (availableMatches.isNotEmpty()) {
                        outputList.add(
                            DottedSeparatorWithLabelRecyclableView(
                                label = context.getString(StringIds.matchesWithPredictionsLabel)
                            )
                        )
                        availableMatches.forEach { match ->
                            val availableMatch = buildAvailableMatch(
                                match,
                                mapOfPredictionsPlayed,
                                serverTimestamp
                            )
                            // Keeps the smallest target and treats 0 as unset; with 6_500 from the
                            // initials and a match at 5_000, the result becomes 5_000.
                            nextActiveFeedTimestamp =
                                if (nextActiveFeedTimestamp == 0L || nextActiveFeedTimestamp > availableMatch.timestampERT) {
                                    availableMatch.timestampERT
                                } else {
                                    nextActiveFeedTimestamp
                                }
                            outputList.add(availableMatch)
                        }
                    }


                    if (otherMatches.isNotEmpty()) {
                        outputList.add(
                            DottedSeparatorWithLabelRecyclableView(
                                label = context.getString(StringIds.otherMatchesLabel)
                            )
                        )
                        // Matches without enabled predictions are listed but never change the
                        // countdown target.
                        otherMatches.forEach { match ->
                            val availableMatch =
                                buildAvailableMatch(
                                    match,
                                    mapOfPredictionsPlayed,
                                    serverTimestamp
                                )
                            outputList.add(
                                availableMatch
                            )
                        }
                    }
                }
            }

            // Every non-empty result ends with a slim end page, so with no initial section and
            // daily predictions present, the list has one at each end.
            outputList.add(
                EndPageRecyclableView(
                    type = EndPageRecyclableView.Type.SLIM
                )
            )

            return@combine Result.Success(outputList to nextActiveFeedTimestamp)
        }.flowOn(AppDispatchers.dispatcher())
    }

}
