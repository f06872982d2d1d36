package app.predictions.ui

import app.repository.PredictionRepository
import com.lanrirel.domain.data.local.model.PredictionOutputModel

/**
 * Stores the given model as the initial prediction model.
 */
class SaveInitialPredictionUseCase(private val predictionRepository: PredictionRepository) {
    suspend operator fun invoke(initialPredictionModel: PredictionOutputModel) {
        predictionRepository.setInitialPredictionModel(initialPredictionModel)
    }
}
