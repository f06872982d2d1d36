/*
 * Chooses the page builder for a prediction step from the type of the step's first prediction, and
 * runs it inside withContext on the dispatcher from AppDispatchers.getDispatcher(). The four
 * score-like types share the score page, which matches buildDataModel putting them into one step;
 * types with no branch give an empty list.
 */
package app.predictions.ui

import app.coroutines.AppDispatchers
import app.list2.ListItem
import app.model.LocalizedTexts
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.domain.model.PredictionType
import com.lanrirel.predictions.draridor.model.PredictionDataModel
import com.lanrirel.predictions.draridor.model.PredictionStepModel
import kotlinx.coroutines.withContext
import javax.inject.Inject

class LanneRioBuilderImpl @Inject constructor(private val config: LocalizedTexts) : PredictionPageFactory {

    override suspend fun buildItems(predictionModel: PredictionOutputModel, dataModel: PredictionDataModel, currentStep: PredictionStepModel): List<ListItem> {
        return withContext(AppDispatchers.getDispatcher()) {
            when (currentStep.firstPrediction.type) {
                PredictionType.FIRST_HALF_SCORE, PredictionType.FINAL_SCORE, PredictionType.COMBO_SCORE, PredictionType.SIGN ->
                    PredictionPageBuilder.createScorePage(predictionModel, dataModel, currentStep)
                PredictionType.BEST_FOUR ->
                    PredictionPageBuilder.createBestFourPage(config, predictionModel, dataModel, currentStep)
                PredictionType.MATCH_PLAYER ->
                    PredictionPageBuilder.createTwoInputPage(predictionModel, dataModel, currentStep)
                else ->
                    emptyList()
            }
        }
    }
}
