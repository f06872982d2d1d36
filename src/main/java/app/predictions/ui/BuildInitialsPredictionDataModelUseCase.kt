/*
 * Turns the repository's feed of active initial predictions into a stream of results. Each result
 * holds the step data model, the output model the user is editing, and the output model of what
 * was already played. Each success is mapped with PredictionModelMapper, while any other result
 * passes through with only its type widened. The mapping runs on the IO dispatcher.
 */
package app.predictions.ui

import app.coroutines.AppDispatchers
import app.logging2.AppLog
import app.repository.PredictionRepository
import app.result.Result
import app.user.UserDetail
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.domain.model.PredictionCategory
import com.lanrirel.predictions.draridor.model.PredictionDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * UseCase to build the data model used by the prediction wizard
 */
class BuildInitialsPredictionDataModelUseCase(
    private val predictionRepository: PredictionRepository
) : PredictionStateSource {

    private val tag = "UC_BuildInitialsDataModel"

    override fun observeState(
        statePredictionModel: PredictionOutputModel?,
        playedPredictionModel: PredictionOutputModel?,
        matchId: Int,
        userDetail: UserDetail
    ): Flow<Result<Triple<PredictionDataModel, PredictionOutputModel, PredictionOutputModel>>> {
        val source = predictionRepository.getActivePredictionsFeed(PredictionCategory.INITIAL)
        return source.map { result ->
            AppLog.info(tag, "active initials predictions result is ${result.describe()}")
            if (result is Result.Success) {
                AppLog.info(tag, "statePredictionModel is null? ${statePredictionModel == null}; playedPredictionModel is null? ${playedPredictionModel == null}")

                // The success payload is read as a PredictionsFeed, and the step structure built
                // from it backs every fallback below.
                val feed = result.data!! as PredictionsFeed
                val dataModel = PredictionModelMapper.toDataModel(feed)
                // The editable model is chosen in this order: the state model, then the played
                // model merged with defaults, then the repository's saved initial model for users
                // with a named team, then fresh defaults. For example, with no state model, no
                // played model and a named team, the saved model is used when the repository
                // returns one.
                val effectiveOutput = statePredictionModel ?: run {
                    val merged = playedPredictionModel?.let { PredictionModelMapper.mergeOutputModel(it, dataModel) }
                    if (!userDetail.hasNamedTeam) {
                        merged ?: PredictionModelMapper.toOutputModel(dataModel)
                    } else {
                        merged
                            ?: predictionRepository.getInitialPredictionModel()
                            ?: PredictionModelMapper.toOutputModel(dataModel)
                    }
                }
                // With no played model, the defaults built from the data model fill the third
                // slot.
                val played = playedPredictionModel ?: PredictionModelMapper.toOutputModel(dataModel)
                Result.Success(Triple(dataModel, effectiveOutput, played)) as Result<Triple<PredictionDataModel, PredictionOutputModel, PredictionOutputModel>>
            } else {
                result as Result<Triple<PredictionDataModel, PredictionOutputModel, PredictionOutputModel>>
            }
        }.flowOn(AppDispatchers.io())
    }
}
