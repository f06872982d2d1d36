/*
 * Declares a suspending builder that turns saved outputs, match data and the current step into the
 * list rows for one prediction page.
 */
package app.predictions.ui

import app.list2.ListItem
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.predictions.draridor.model.PredictionDataModel
import com.lanrirel.predictions.draridor.model.PredictionStepModel

interface PredictionPageFactory {
    suspend fun buildItems(
        predictionModel: PredictionOutputModel,
        dataModel: PredictionDataModel,
        currentStep: PredictionStepModel
    ): List<ListItem>
}
