/*
 * Turns a match's predictions into the rows of a daily prediction result screen. buildResult maps
 * each emission of the repository's talent soccer player lookup for the match, on the IO
 * dispatcher, into a fresh list. That list is a single error row when the lookup fails, the match
 * is missing from the feed, the user's talent has no soccer player, or the feed has no
 * predictions. Otherwise it is a user header followed by what buildItems appends. buildItems
 * writes into that same list in a fixed order: match summary, score predictions row, best four
 * section, match player section, closing row.
 */
package app.predictions.results

import android.content.Context
import android.util.SparseArray
import androidx.core.content.ContextCompat
import app.list2.ListItem
import app.logging2.AppLog
import app.mapping.DtoMapper
import app.model2.BestFourDividerView
import app.model2.BestFourEndListView
import app.model2.BestFourSubtitleView
import app.model2.DailyPredictionBestFourTitle
import app.model2.DailyPredictionBestWorstPlayerResult
import app.prediction.items.MatchResultPredictionItem
import app.prediction.items.MatchResultsPredictionsRecyclableView
import app.prediction.items.ResultBestFourPlayer
import app.prediction.items.UserResultsPredictionsRecyclableView
import app.prediction.ui.toLogoItem
import app.repository.PredictionRepository
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.domain.data.local.model.Talent
import com.lanrirel.domain.model.PredictionSign
import com.lanrirel.domain.model.PredictionType
import com.lanrirel.domain.model.PredictionsResultUser
import com.lanrirel.domain.model.SoccerPlayerRole
import com.lanrirel.domain.recyclableview.EndPageRecyclableView
import resources.PredictionDefaults
import resources.StringIds
import app.common.ui.EmptyStateRecyclableView as ErrorItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.coroutines.AppDispatchers
import app.extensions.toIntSafe
import com.lanrirel.domain.data.local.model.TalentSoccerPlayer
import javax.inject.Inject

class PredictionResultBuilder @Inject constructor(
  private val context: Context,
  private val predictionRepository: PredictionRepository
) : PredictionResultBuilder2 {

    /**
     * Tag passed to every AppLog call in this class.
     */
    private val logTag: String = "UC_BuildDailyResDet"

    /**
     * Each upstream emission yields a whole new list, so collectors should replace what they show
     * rather than merge into it.
     */
    override fun buildResult(
        predictionModel: PredictionOutputModel,
        predictionsFeed: PredictionsFeed,
        predictionsResultUser: PredictionsResultUser,
        matchId: Int
    ): Flow<List<ListItem>> {
      // flowOn moves the mapping below onto AppDispatchers.io(), including the drawable and string
      // lookups and the whole list build; downstream collection keeps the collector's own context.
      return predictionRepository
        .getTalentSoccerPlayers(matchId)
        .map { talentResult ->

            val finalList = mutableListOf<ListItem>()

            // Logged before the success check, so failed lookups are also recorded here.
            AppLog.info(logTag, "talentResult predictions result is ${talentResult.describe()}")

            // A failed lookup gets a generic error row with no exception logged, unlike the two
            // lookups below.
            if (talentResult.isSuccess()) {
                val match = predictionsFeed
                  .matches.find { m -> m.matchId == matchId }

                // For a missing match the exception is only logged, never thrown, and this
                // emission carries just the error row.
                if (match == null) {
                    finalList += ErrorItem(
                        ContextCompat.getDrawable(context, PredictionDefaults.errorIcon),
                        context.getString(StringIds.genericError)
                    )
                    AppLog.errorWithThrowable(
                        logTag, IllegalStateException(
                            "predictions feed has no match with id $matchId"
                        )
                    )
                } else {

                    // Success data is treated as a list of TalentSoccerPlayer; the user's entry is
                    // the first one whose talent id equals predictionsResultUser.talentId.
                    @Suppress("UNCHECKED_CAST")
                    val soccerTalent = (talentResult.data as List<TalentSoccerPlayer>).find { talentSoccerPlayer ->
                        talentSoccerPlayer.talent.id == predictionsResultUser.talentId
                    }

                    // No soccer player for the user's talent also ends with one generic error row
                    // and a logged exception naming the player, the talent and the match.
                    if (soccerTalent == null) {
                        finalList += ErrorItem(
                          icon = ContextCompat.getDrawable(context, PredictionDefaults.errorIcon),
                          message = context.getString(StringIds.genericError)
                        )
                        AppLog.errorWithThrowable(
                            logTag,
                            IllegalStateException(
                                "user with gamerId ${predictionsResultUser.playerId} and talent ${predictionsResultUser.talentId} has no talent soccer player for match $matchId"
                            )
                        )
                    } else {

                        val listOfPredictions = predictionsFeed.predictions

                        // An empty feed is not treated as an error: it shows the noPredictions
                        // message instead of the generic one, and nothing is logged.
                        if (listOfPredictions.isEmpty()) {
                            finalList += ErrorItem(
                                ContextCompat.getDrawable(context,
                                    PredictionDefaults.errorIcon
                                ), context.getString(StringIds.noPredictions)
                            )
                        } else {

                            AppLog.info(
                                logTag,
                                "listOfPredictions size is ${listOfPredictions.size}"
                            )

                            // The user header comes before everything buildItems adds, so it is
                            // always the first row of a filled list.
                            finalList += UserResultsPredictionsRecyclableView(
                                predictionsResultUser.image,
                                predictionsResultUser.name
                            )

                            // buildItems is reached only with a non-empty prediction list, which
                            // its call to last() depends on.
                            buildItems(
                                listOfPredictions,
                                predictionModel,
                                match,
                                soccerTalent.talent,
                                soccerTalent.soccerPlayer.soccerPlayerId,
                                finalList
                            )
                        }
                    }
                }
            } else {
                finalList += ErrorItem(
                    ContextCompat.getDrawable(context,
                        PredictionDefaults.errorIcon
                    ), context.getString(StringIds.genericError)
                )
            }

            finalList

        }.flowOn(AppDispatchers.io())
    }

    /**
     * Appends rows to result in place instead of returning a list. Each section is skipped without
     * notice when its predictions or outputs are missing, while the closing slim row is always
     * added.
     */
    private fun buildItems(
        listOfPredictions: List<PredictionsFeed.Prediction>,
        predictionModel: PredictionOutputModel,
        match: PredictionsFeed.Match,
        talent: Talent,
        talentSoccerPlayerId: Int,
        result: MutableList<ListItem>
    ) {

        // add match item
        val matchPoints = listOfPredictions.map {
            // Predictions with no output in the model count as zero, so outputs worth 3 and 2 plus
            // one missing output give matchPoints 5.0.
            predictionModel.findPredictionById(it.predictionId)?.points ?: 0.toFloat()
        }.sum()

        // A missing score side shows as 0, and played follows only the last prediction's
        // isCalculated flag, not all of them.
        result += MatchResultsPredictionsRecyclableView(
            id = match.matchId,
            homeTeam = DtoMapper.toTeamItem(match.homeTeam),
            awayTeam = DtoMapper.toTeamItem(match.awayTeam),
            homeResult = match.finalScore.getOrNull(0) ?: 0,
            awayResult = match.finalScore.getOrNull(1) ?: 0,
            resultAfterRegularTime = match.extraScore,
            points = matchPoints,
            played = listOfPredictions.last().isCalculated,
            status = match.status,
            predictionModel = predictionModel
        )

        // find keeps the first prediction of each type; later predictions of the same type are
        // ignored.
        val firstHalfPrediction =
            listOfPredictions
            .find { it.type == PredictionType.FIRST_HALF_SCORE }

        val finalPrediction =
            listOfPredictions
            .find { it.type == PredictionType.FINAL_SCORE }

        val comboPrediction =
            listOfPredictions
            .find { it.type == PredictionType.COMBO_SCORE }

        val signPrediction =
            listOfPredictions
            .find { it.type == PredictionType.SIGN }

        // The score row needs all four types and an output for each. If any one is absent the
        // whole row is left out, with no partial row and no log.
        if (firstHalfPrediction != null && finalPrediction != null && comboPrediction != null && signPrediction != null) {
            val firstHalfOutput =
                predictionModel.findPredictionById(firstHalfPrediction.predictionId)
            if (firstHalfOutput != null) {
                val finalOutput = predictionModel.findPredictionById(finalPrediction.predictionId)
                if (finalOutput != null) {

                    val comboOutput = predictionModel.findPredictionById(comboPrediction.predictionId)
                    if (comboOutput != null) {

                        val signOutput = predictionModel.findPredictionById(signPrediction.predictionId)
                        if (signOutput != null) {

                            result +=
                                MatchResultPredictionItem(
                                    homeResultFirstTime = firstHalfOutput.homeScore,
                                    homeResultSecondTime = finalOutput.homeScore,
                                    awayResultFirstTime = firstHalfOutput.awayScore,
                                    awayResultSecondTime = finalOutput.awayScore,

                                    pointsGuessFirstTime = firstHalfOutput.points,
                                    pointsGuessSecondTime = finalOutput.points,

                                    outcome = finalOutput.run {
                                        // The outcome comes from the predicted final score, not
                                        // from signOutput: a predicted 2-1 gives HOME, 1-1 gives
                                        // DRAW and 0-2 gives AWAY.
                                        if (homeScore > awayScore) {
                                            PredictionSign.HOME
                                        } else if (homeScore == awayScore) {
                                            PredictionSign.DRAW
                                        } else {
                                            PredictionSign.AWAY
                                        }
                                    },

                                    pointsOutcome = signOutput.points,
                                    superbonus = comboOutput.points,

                                    showPoints = finalOutput.isCalculated,
                                    realResultFirstTime = match.halfTimeScore.joinToString(separator = "-"),
                                    realResultSecondTime = match.finalScore.joinToString(separator = "-"),
                                    firstTimeTitle = firstHalfPrediction.title,
                                    finalTimeTitle = finalPrediction.title,
                                    comboScoreTitle = comboPrediction.title,
                                    signTitle = signPrediction.title
                                )
                        }
                    }
                }
            }
        }

        // Players from both teams share one id lookup, used by both the best four and the match
        // player sections.
        val allSoccerPlayers = match.homeTeam.soccerPlayers + match.awayTeam.soccerPlayers

        val allSoccerPlayersByIdMap = SparseArray<PredictionsFeed.SoccerPlayer>()

        allSoccerPlayers.forEach {
            // A duplicate id keeps the last put, so an away player overrides a home player with
            // the same id.
            allSoccerPlayersByIdMap.put(it.soccerPlayerId, it)
        }

        // add bestFour

        val bestFourPrediction =
            listOfPredictions
            .find { it.type == PredictionType.BEST_FOUR }

        // A best four output of five ids also holds the talent soccer player's id
        if (bestFourPrediction != null) {
            val bestFourPredictionOutput = predictionModel.findPredictionById(bestFourPrediction.predictionId)
            if (bestFourPredictionOutput != null) {

                // This one flag decides showPoints for every row of the best four section.
                val isCalculated = bestFourPredictionOutput.isCalculated

                // Both vals are assigned exactly once on every branch of the size check below.
                val predictions: List<Int>
                val talentSoccerPlayerBestFourId: Int

                if(bestFourPredictionOutput.output.size == 5){
                    // check if last elem (index 4) is talent soccer player id
                    // if yes, that means that all other 4 values are BEST FOUR values
                    if(bestFourPredictionOutput.output[4] == talentSoccerPlayerId){
                        // keep first 4 elements
                        // talentSoccerPlayerId = last prediction slot (index 4)
                        talentSoccerPlayerBestFourId = bestFourPredictionOutput.output[4]
                        // Example: talent id 9 and output [3, 4, 5, 7, 9] give predictions [3, 4,
                        // 5, 7] and talent row 9.
                        predictions = bestFourPredictionOutput.output.take(4)
                    } else {
                        // traverse predictions, and if you find talentSoccerPLayerId
                        // then swap it with last normal prediction input
                        talentSoccerPlayerBestFourId = talentSoccerPlayerId // talent is not in the last slot
                        // The talent id is still shown as the talent row, and any of the first
                        // four slots holding it takes output[4] instead. So output [3, 9, 5, 7, 2]
                        // with talent id 9 becomes predictions [3, 2, 5, 7].
                        val swappedPredictions: MutableList<Int> = mutableListOf()
                        val lastNormalPrediction = bestFourPredictionOutput.output[4]
                        // Only indices 0 to 3 are copied; output[4] enters the list only as the
                        // replacement for a slot equal to the talent id.
                        for(i in 0..3){ // traverse only first 4 elements
                            val currentId = bestFourPredictionOutput.output[i]
                            if(currentId == talentSoccerPlayerId){
                                swappedPredictions.add(lastNormalPrediction)
                            } else {
                                swappedPredictions.add(currentId)
                            }
                        }
                        // If no slot held the talent id, this is just the first four entries and
                        // output[4] is dropped.
                        predictions = swappedPredictions
                    }
                } else {
                    // Any size other than five keeps the whole output as predictions. The talent
                    // row is then looked up with id 0 and shows only if a player in the map has
                    // that id.
                    talentSoccerPlayerBestFourId = 0 // talent not found in BEST FOUR predictions
                    predictions = bestFourPredictionOutput.output
                }

                // An empty list adds no best four section at all, not even the title or the
                // closing row.
                if (predictions.isNotEmpty()) {


                    // The same title type opens the match player section too, and both have radial
                    // stripes turned off.
                    result += DailyPredictionBestFourTitle(
                        showRadialStripes = false
                    )

                    result +=
                        BestFourDividerView()

                    // The talent row comes first and is the only best four row carrying the
                    // talent; an unknown id drops it together with its divider.
                    allSoccerPlayersByIdMap.get(talentSoccerPlayerBestFourId)?.let {

                        result += ResultBestFourPlayer(
                            player = it.toLogoItem(),
                            talent = talent,
                            points = it.bonus,
                            isGoalkeeper = it.role == SoccerPlayerRole.GOALKEEPER,
                            events = it.events,
                            showPoints = isCalculated
                        )

                        result +=
                            BestFourDividerView()
                    }


                    // Rows follow the order of predictions. Ids with no player in the map are
                    // skipped along with their divider, so fewer than four rows can appear.
                    predictions.forEach {
                        allSoccerPlayersByIdMap.get(it)?.let {
                            result += ResultBestFourPlayer(
                                player = it.toLogoItem(),
                                points = it.bonus,
                                isGoalkeeper = it.role == SoccerPlayerRole.GOALKEEPER,
                                events = it.events,
                                showPoints = isCalculated
                            )

                            result +=
                                BestFourDividerView()

                        }
                    }

                    result +=
                        BestFourEndListView()

                }
            }
        }

        // add best worst player

        val matchPlayerPredictions = listOfPredictions.filter { it.type == PredictionType.MATCH_PLAYER }

        // Unlike best four, every MATCH_PLAYER prediction is kept, and each gives its own block
        // under one shared title.
        if (matchPlayerPredictions.isNotEmpty()) {


            result += DailyPredictionBestFourTitle(
                showRadialStripes = false
            )

            // A prediction with no output, or whose output playerId is not in the map, adds
            // nothing, yet the title and the closing row still appear.
            matchPlayerPredictions.forEach { bestWorstPlayer ->
                predictionModel.findPredictionById(bestWorstPlayer.predictionId)?.let {
                    allSoccerPlayersByIdMap[it.playerId]?.run {

                        // Each block is a subtitle, a divider, the predicted player row, an
                        // optional actual player row, and then a divider.
                        result += BestFourSubtitleView(subtitle = bestWorstPlayer.title)

                        result += BestFourDividerView()

                        // Points here come from the prediction output, not from the soccer
                        // player's bonus as in the best four rows.
                        result += ResultBestFourPlayer(
                            player = this.toLogoItem(),
                            talent = null,
                            points = it.points,
                            singleChoice = true,
                            sectionTitle = bestWorstPlayer.title,
                            events = emptyList(),
                            showPoints = it.isCalculated
                        )

                        // calculated with no points: show the actual best/worst player
                        if(it.isCalculated && it.points == 0F){

                          bestWorstPlayer.result?.run {
                            // Only the first result entry is used. When it is absent or toIntSafe
                            // yields null, return@run leaves just this run block, and the closing
                            // divider is still added.
                            val realResult: Int = this.firstOrNull()?.toIntSafe() ?: return@run
                            // An id not found among the two teams' players adds no actual player
                            // row.
                            allSoccerPlayersByIdMap[realResult]?.run {
                              result += DailyPredictionBestWorstPlayerResult(
                                player = this.toLogoItem()
                              )
                            }
                          }
                        }

                        result += BestFourDividerView()
                    }
                }
            }
            
            // Added once after all match player blocks, before the slim end row closes the list.
            result +=
                BestFourEndListView()

        }

        // end slim recyclable view item
        result += EndPageRecyclableView(type = EndPageRecyclableView.Type.SLIM)
    }

}
