/*
 * Builds, for one match, the prediction data model plus the user's current and played prediction
 * outputs, and re-emits it whenever either repository flow changes. `combine` pairs the latest
 * daily feed result with the latest talent-player result. It then applies checks in a fixed order:
 * talent presence, talent-player lookup, then feed success. Each check can stop the emission with
 * a failure result. The work runs on the IO dispatcher.
 */
package app.predictions.ui

import config.Defaults
import app.coroutines.AppDispatchers
import app.logging2.AppLog
import app.repository.PredictionRepository
import app.repository.TimeRepository
import app.result.Result
import app.user.UserDetail
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.domain.data.local.model.TalentSoccerPlayer
import com.lanrirel.domain.error.HandledErrorTypes
import com.lanrirel.domain.model.PredictionCategory
import kotlinx.coroutines.flow.Flow
import com.lanrirel.predictions.draridor.model.PredictionDataModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class MatchPredictionDataModelBuilder(
    private val predictionRepository: PredictionRepository,
    private val timeRepository: TimeRepository
) : PredictionStateSource {
    /**
     * The log tag is lazy without synchronization; a race could only build the same constant
     * string twice.
     */
    private val tag by lazy(LazyThreadSafetyMode.NONE) { "BuildMatchPred" }

    override fun observeState(
        statePredictionModel: PredictionOutputModel?,
        playedPredictionModel: PredictionOutputModel?,
        matchId: Int,
        userDetail: UserDetail
    ): Flow<Result<Triple<PredictionDataModel, PredictionOutputModel, PredictionOutputModel>>> {
        return combine(
            predictionRepository.getActivePredictionsFeed(PredictionCategory.DAILY),
            predictionRepository.getTalentSoccerPlayers(matchId)
        ) { activeDailyPredictionsResult, talentResult ->
            AppLog.info(tag, "active daily predictions result is ${activeDailyPredictionsResult.describe()}")
            AppLog.info(tag, "talentResult predictions result is ${talentResult.describe()}")

            // This check runs before either source result is inspected, so a user without a talent
            // or talent gets TALENT_NOT_FOUND even while the sources are failing.
            if (!userDetail.hasTalent || userDetail.talent == null) {
                return@combine Result.Fail(HandledErrorTypes.TALENT_NOT_FOUND)
            }

            if (!talentResult.isSuccess()) {
                // A failed talent result is emitted unchanged, so the caller sees the repository's
                // own failure.
                return@combine talentResult
            }

            // Only reached when the talent result is a success, so its data is treated as
            // non-null.
            val talentSoccerPlayers = talentResult.data!! as List<TalentSoccerPlayer>
            // The talent player is the one whose talent id equals userDetail.talentId. Zero means
            // no entry matched.
            val soccerPlayerId = talentSoccerPlayers.firstOrNull { x -> x.talent.id == userDetail.talentId }?.soccerPlayer?.soccerPlayerId ?: 0
            if (soccerPlayerId == 0) {
                return@combine Result.Fail(HandledErrorTypes.TALENT_SOCCER_PLAYER_NOT_FOUND)
            }

            if (activeDailyPredictionsResult is Result.Success) {
                // The server timestamp is fetched on every combined emission, not once per call.
                val serverTimestamp = timeRepository.fetchServerTimestamp()
                val predictionFeed =
                    activeDailyPredictionsResult.data!! as PredictionsFeed
                // A null from `createDataModel` is taken to mean the match is absent from the
                // feed. That case emits a failure and logs an exception carrying the match id.
                val dataModel = createDataModel(predictionFeed, matchId, serverTimestamp, userDetail.talent!!, soccerPlayerId) ?:
                    return@combine Result.Fail(message = "Match not found!!").also {
                        AppLog.errorWithThrowable(tag, IllegalArgumentException("Match not find $matchId"))
                    }

                AppLog.info(tag, "statePredictionModel is null? ${statePredictionModel == null}; playedPredictionModel is null? ${playedPredictionModel == null}")
                // With no saved state, a played model (if `validateOutput` accepts it) seeds both
                // outputs. The second output is a separate `copy()`, so the two objects are not
                // the same instance; without a valid played model, each side gets its own empty
                // output. With saved state, that state is kept as given, and only the played side
                // falls back to an empty output.
                val (state, played) = if (statePredictionModel == null) {
                    val validPlayed = playedPredictionModel?.let { validateOutput(it, dataModel) }
                    val actualUserPredictions = validPlayed ?: createEmptyOutput(dataModel)
                    val actualTalentChoice = validPlayed?.copy() ?: createEmptyOutput(dataModel)
                    actualUserPredictions to actualTalentChoice
                } else {
                    val actualTalentChoice = playedPredictionModel ?: createEmptyOutput(dataModel)
                    statePredictionModel to actualTalentChoice
                }

                return@combine Result.Success(Triple(dataModel, state, played))
            }

            // A non-success feed result (after the talent checks passed) is passed through as the
            // emission.
            activeDailyPredictionsResult
        }.flowOn(AppDispatchers.io()) as Flow<Result<Triple<PredictionDataModel, PredictionOutputModel, PredictionOutputModel>>>
    }
}
