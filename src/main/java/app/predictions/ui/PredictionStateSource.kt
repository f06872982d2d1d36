package app.predictions.ui

import G9.e_2
import app.result.Result
import app.user.UserDetail
import com.lanrirel.domain.data.local.model.PredictionOutputModel

/**
 * Emits the result for one match and user, given both the state model and the played model.
 */
interface PredictionStateSource {
    fun observeState(
        statePredictionModel: PredictionOutputModel,
        playedPredictionModel: PredictionOutputModel,
        matchId: Int,
        userDetail: UserDetail
    ): e_2<Result>
}
