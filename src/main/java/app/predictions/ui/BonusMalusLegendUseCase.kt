/*
 * Loads bonus-malus events from the repository on the IO dispatcher and maps them, in repository
 * order, to rows for a legend. A success with data gives those rows, a success with null data
 * gives an empty list, and any other result is logged under a fixed tag and also gives an empty
 * list.
 */
package app.predictions.ui

import javax.inject.Inject
import app.coroutines.AppDispatchers
import app.list2.ListItem
import app.model.BonusMalusEvent
import app.logging2.AppLog
import app.model2.SpacerRecyclableView
import app.repository.PredictionRepository
import app.result.Result
import kotlinx.coroutines.withContext

class BonusMalusLegendUseCase @Inject constructor(
    private val predictionRepository: PredictionRepository
) {
    private val logTag = "ListOfBonusMalus"

    /**
     * Called like a function, it returns the built rows; withContext runs the repository call and
     * the mapping on the IO dispatcher, not on the caller's.
     */
    suspend operator fun invoke(): List<ListItem> = withContext(AppDispatchers.io) {
        when (val list = predictionRepository.getBonusMalusEvents()) {
            is Result.Success -> {
                (list.data as List<BonusMalusEvent>?)?.let { events ->
                    buildList {
                        events.forEach { event ->
                            add(event.toBonusMalusItem())
                        }
                        // A spacer follows the legend when any entry is variable
                        if (events.isNotEmpty() && events.any { it.isVariable }) {
                            add(SpacerRecyclableView())
                        }
                    }
                } ?: emptyList()
            }
            else -> {
                // Failures are only logged, so callers cannot tell a failed load from an empty
                // one.
                AppLog.info(logTag, list.describe())
                emptyList()
            }
        }
    }
}
