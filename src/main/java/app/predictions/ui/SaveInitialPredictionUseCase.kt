/*
 * Stores the given initial prediction model through the repository in one suspending call, without
 * checking or changing it.
 */
package app.predictions.ui

import javax.inject.Inject
import app.repository.PredictionRepository
import com.lanrirel.domain.data.local.model.PredictionOutputModel

class SaveInitialPredictionUseCase @Inject constructor(private val predictionRepository: PredictionRepository) {
    suspend operator fun invoke(initialPredictionModel: PredictionOutputModel) {
        predictionRepository.setInitialPredictionModel(initialPredictionModel)
    }
}
