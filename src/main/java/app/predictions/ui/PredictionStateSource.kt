/*
 * Declares a source that, given the current and played prediction models (either may be null), a
 * match id and the user, emits results holding a data model and two output models.
 */
package app.predictions.ui

import app.result.Result
import app.user.UserDetail
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.predictions.draridor.model.PredictionDataModel
import kotlinx.coroutines.flow.Flow

interface PredictionStateSource {
    fun observeState(
        statePredictionModel: PredictionOutputModel?,
        playedPredictionModel: PredictionOutputModel?,
        matchId: Int,
        userDetail: UserDetail
    ): Flow<Result<Triple<PredictionDataModel, PredictionOutputModel, PredictionOutputModel>>>
}
