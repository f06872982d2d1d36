/*
 * Passes the user token to the repository's played-predictions query, always with 0L as the second
 * argument, and returns its result directly.
 */
package predictions.available

import app.repository.PredictionRepository
import javax.inject.Inject

class UserPredictionsUseCase @Inject constructor(
    private val predictionRepository: PredictionRepository
) {

    fun getUserPredictions(
        userToken: String
    ) = predictionRepository.getPlayedPredictions(userToken, 0L)
}
