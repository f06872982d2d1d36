package predictions.available

import app.repository.PredictionRepository

class UserPredictionsUseCase(
    private val predictionRepository: PredictionRepository
) {

    /**
     * Returns the repository result for the token, with 0L fixed as the second argument.
     */
    fun getUserPredictions(
        userToken: String
    ) = predictionRepository.getPlayedPredictions(userToken, 0L)
}
