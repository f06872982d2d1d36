/*
 * Joins a feed's predictions with the played entries stored under the same prediction id. Each
 * matched pair becomes an output entry, and its stored string value is parsed according to the
 * prediction type.
 */
package app.menu3

import android.util.SparseArray
import app.model.PredictionPlayed
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.domain.model.PredictionCategory

class PredictionOutputMapper {
    fun buildPredictionOutput(
        listOfPrediction: List<PredictionsFeed.Prediction>,
        mapOfPredictionsPlayed: SparseArray<PredictionPlayed>,
        predictionCategory: PredictionCategory
    ): PredictionOutputModel? {

        val list = listOfPrediction.mapNotNull { prediction ->
            val predictionPlayed = mapOfPredictionsPlayed[prediction.predictionId]
            // A prediction with no played entry under its id is dropped, so the output covers only
            // predictions that were played.
            if (predictionPlayed != null) {
                PredictionOutputModel.PredictionOutput(
                    predictionId = prediction.predictionId,
                    type = prediction.type,
                    output = parseValues(predictionPlayed.value, prediction.type),
                    input = prediction.input,
                    points = predictionPlayed.points,
                    isCalculated = predictionPlayed.isCalculated
                )
            } else null
        }

        // If nothing matched, the result is null rather than an empty model; toSet also drops any
        // duplicate entries that are equal.
        return if (list.isNotEmpty()) {
            PredictionOutputModel(list.toSet(), predictionCategory)
        }
        else null
    }
}
