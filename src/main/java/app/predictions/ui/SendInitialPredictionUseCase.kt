package app.predictions.ui

import javax.inject.Inject
import app.repository.PredictionRepository
import app.result.Result
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.domain.model.PredictionCategory

class SendInitialPredictionUseCase @Inject constructor(private val predictionRepository: PredictionRepository) {
    suspend operator fun invoke(userToken: String, model: PredictionOutputModel): Result<*> {
        // The stored initial draft is removed before sending, so it is gone even if the save
        // fails.
        if (model.predictionCategory == PredictionCategory.INITIAL) {
            predictionRepository.deleteInitialPredictionModel()
        }

        val requests = model.setOfPredictions.map(PredictionRequestMapper::toRequestDto)
        val result = predictionRepository.savePredictions(userToken, requests, model.predictionCategory.code)
        // Caches only after a successful save, so the cache holds what the server accepted. The
        // result is returned either way.
        if (result.isSuccess()) {
            predictionRepository.cachePredictions(model.setOfPredictions.map(PredictionRequestMapper::toResultDto))
        }
        return result
    }
}
