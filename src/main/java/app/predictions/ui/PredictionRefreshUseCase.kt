/*
 * Resets the saved draft by deleting the stored initial prediction model through the repository.
 */
package app.predictions.ui

import javax.inject.Inject
import app.repository.PredictionRepository

class PredictionRefreshUseCase @Inject constructor(private val predictionRepository: PredictionRepository) {
    suspend fun execute() {
        predictionRepository.deleteInitialPredictionModel()
    }
}
