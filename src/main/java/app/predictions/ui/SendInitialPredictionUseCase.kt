package app.predictions.ui

import javax.inject.Inject
import app.repository.PredictionRepository
import app.result.Result
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.domain.model.PredictionCategory

class SendInitialPredictionUseCase @Inject constructor(private val predictionRepository: PredictionRepository) {
    suspend operator fun invoke(userToken: String, model: PredictionOutputModel): Result<*> {
        val requests = model.setOfPredictions.map(PredictionRequestMapper::toRequestDto)
        val result = predictionRepository.savePredictions(userToken, requests, model.predictionCategory.code)
        // Caches, and drops the stored initial draft, only after a successful save, so the cache
        // holds what the server accepted and a failed send keeps the draft. The result is returned
        // either way.
        if (result.isSuccess()) {
            if (model.predictionCategory == PredictionCategory.INITIAL) {
                predictionRepository.deleteInitialPredictionModel()
            }
            predictionRepository.cachePredictions(model.setOfPredictions.map(PredictionRequestMapper::toResultDto))
        }
        return result
    }
}
