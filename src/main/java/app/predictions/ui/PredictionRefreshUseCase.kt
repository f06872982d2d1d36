package app.predictions.ui

import app.repository.PredictionRepository

/**
 * Clears the stored initial prediction model.
 */
class PredictionRefreshUseCase(private val predictionRepository: PredictionRepository) {
    suspend fun execute() {
        predictionRepository.deleteInitialPredictionModel()
    }
}
