/*
 * Builds the list items for the current step of the initial prediction flow. It picks a builder by
 * the type of the step's first prediction and runs it on the IO dispatcher. Each builder gets the
 * Android context, and the grouped builder also gets the accessibility touch-exploration flag.
 */
package app.predictions.ui

import android.content.Context
import android.view.accessibility.AccessibilityManager
import app.coroutines.AppDispatchers
import app.list2.ListItem
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.domain.model.PredictionType
import com.lanrirel.predictions.draridor.model.PredictionDataModel
import com.lanrirel.predictions.draridor.model.PredictionStepModel
import kotlinx.coroutines.withContext
import javax.inject.Inject

class BuildInitialLanneRioUseCase @Inject constructor(
    private val context: Context
) : PredictionPageFactory {

    /**
     * Read once when the use case is constructed, so turning touch exploration on or off later has
     * no effect on this instance.
     */
    private val touchExplorationEnabled: Boolean =
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isTouchExplorationEnabled

    override suspend fun buildItems(
        predictionModel: PredictionOutputModel,
        dataModel: PredictionDataModel,
        currentStep: PredictionStepModel
    ): List<ListItem> = withContext(AppDispatchers.io()) {
        // Only the first prediction decides which builder runs, and any type not listed yields an
        // empty list.
        when (currentStep.firstPrediction.type) {
            PredictionType.GROUP_RANKING -> createGroupedItems(
                context,
                predictionModel,
                dataModel,
                currentStep,
                touchExplorationEnabled
            )

            PredictionType.TEAM -> createTeamItems(context, predictionModel, dataModel, currentStep)
            PredictionType.GROUP -> createGroupItems(context, predictionModel, dataModel, currentStep)
            PredictionType.PLAYER -> createPlayerItems(context, predictionModel, dataModel, currentStep)
            PredictionType.NUMBER -> createRangeItems(context, predictionModel, dataModel, currentStep)
            else -> emptyList()
        }
    }
}
