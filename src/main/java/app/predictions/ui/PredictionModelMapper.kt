/*
 * Converts a predictions feed into the stepped data model for the initial wizard and derives
 * output models of default answers from it. buildDataModel groups the feed into steps.
 * buildOutputModel and mergeWithDataModel both read that data model's allPredictions and
 * mapOfGroups, so a data model must be built before either can produce answers. Every output model
 * made here is tagged with the INITIAL category.
 */
package app.predictions.ui

import android.util.SparseArray
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.domain.model.PredictionCategory
import com.lanrirel.domain.model.PredictionType
import com.lanrirel.predictions.draridor.model.PredictionDataModel
import com.lanrirel.predictions.draridor.model.PredictionStepModel

internal object PredictionModelMapper {

    fun toOutputModel(dataModel: PredictionDataModel): PredictionOutputModel =
        buildOutputModel(dataModel)

    fun toDataModel(feed: PredictionsFeed): PredictionDataModel =
        buildDataModel(feed)

    fun mergeOutputModel(
        model: PredictionOutputModel?,
        dataModel: PredictionDataModel
    ): PredictionOutputModel? =
        mergeWithDataModel(model, dataModel)

    /**
     * Maps one feed prediction to a step input, using its points as the award, fixing timestampERT
     * at 0 and dropping customPoints entries whose value is null.
     */
    private fun PredictionsFeed.Prediction.toPredictionInput(): PredictionStepModel.PredictionInput {
        return PredictionStepModel.PredictionInput(
            predictionId = this.predictionId,
            type = this.type,
            category = this.category,
            award = this.points,
            groupTitle = this.groupTitle,
            title = this.title,
            description = this.description,
            timestampERT = 0L,
            input = this.input,
            customPoints = this.customPoints.mapNotNull { (key, value) -> value?.let { key to it } }.toMap(),
            choices = this.choices,
            range = this.range
        )
    }

    /**
     * Builds default answers. A GROUP_RANKING input gets its group's team ids in the group's own
     * order, a NUMBER input gets the low end of its range or 0 when no range is set, and every
     * other type is left unanswered.
     */
    private fun buildOutputModel(dataModel: PredictionDataModel): PredictionOutputModel {
        val setOfPredictions = mutableSetOf<PredictionOutputModel.PredictionOutput>()
        dataModel.allPredictions.forEach { predictionInput ->
            when (predictionInput.type) {
                PredictionType.GROUP_RANKING -> {
                    val group = dataModel.mapOfGroups[predictionInput.rankingValue]
                    // A ranking whose rankingValue matches no group in the map gets no default.
                    if (group != null) {
                        setOfPredictions.add(
                            PredictionOutputModel.PredictionOutput(
                                predictionId = predictionInput.predictionId,
                                type = predictionInput.type,
                                output = group.teams.map { it.teamId },
                                input = predictionInput.input
                            )
                        )
                    }
                }
                PredictionType.NUMBER -> {
                    setOfPredictions.add(
                        PredictionOutputModel.PredictionOutput(
                            predictionId = predictionInput.predictionId,
                            type = predictionInput.type,
                            output = listOf(predictionInput.range?.first ?: 0)
                        )
                    )
                }

                else -> {
                    // DO NOTHING
                }
            }
        }
        return PredictionOutputModel(
            setOfPredictions = setOfPredictions,
            predictionCategory = PredictionCategory.INITIAL
        )
    }

    private fun buildDataModel(feed: PredictionsFeed): PredictionDataModel {
        val steps = mutableListOf<PredictionStepModel>()

        val groupRankingPredictions = feed.predictions.filter { it.type == PredictionType.GROUP_RANKING }

        // All GROUP_RANKING predictions share one step. For example, 6 predictions with 4 rankings
        // give 6 - 4 + 1 = 3 steps, and with no rankings each prediction is its own step.
        val totalSteps = if (groupRankingPredictions.isEmpty()) {
            feed.predictions.size
        } else {
            feed.predictions.size - groupRankingPredictions.size + 1
        }

        var nextPosition = 0
        var groupRankingAdded = false
        for (prediction in feed.predictions) {
            when (prediction.type) {
                PredictionType.GROUP_RANKING -> {
                    // The combined ranking step takes the position of the first ranking in feed
                    // order, and later rankings add no step and leave the position as it is.
                    if (!groupRankingAdded) {
                        groupRankingAdded = true
                        val step = PredictionStepModel(
                            position = nextPosition,
                            totalSteps = totalSteps,
                            listOfPredictions = groupRankingPredictions.map { it.toPredictionInput() }
                        )
                        steps.add(step)
                        nextPosition++
                    }
                }
                else -> {
                    val step = PredictionStepModel(
                        position = nextPosition,
                        totalSteps = totalSteps,
                        listOfPredictions = listOf(prediction.toPredictionInput())
                    )
                    steps.add(step)
                    nextPosition++
                }
            }
        }
        // Groups and players are indexed by id, and if an id repeats, SparseArray.put keeps the
        // last one. Match and talent are left null.
        return PredictionDataModel(
            mapOfGroups = SparseArray<PredictionsFeed.Group>().apply {
                feed.groups.forEach { group ->
                    put(group.groupId, group)
                }
            },
            mapOfSoccerPlayers = SparseArray<PredictionsFeed.SoccerPlayer>().apply {
                feed.soccerPlayers.forEach { player ->
                    put(player.soccerPlayerId, player)
                }
            },
            match = null,
            talent = null,
            listOfSteps = steps
        )
    }

    /**
     * Fills gaps in a played model. It returns null for a null model; otherwise it keeps all of
     * the model's entries and adds defaults, built as in buildOutputModel, for the predictions the
     * model lacks.
     */
    private fun mergeWithDataModel(
        model: PredictionOutputModel?,
        dataModel: PredictionDataModel
    ): PredictionOutputModel? {
        if (model == null) return null

        val mergedSet = model.setOfPredictions.map { it.copy() }.toMutableList()

        dataModel.allPredictions.filter { it.type == PredictionType.NUMBER }.forEach { numberInput ->
            val alreadyPresent = mergedSet.any { it.predictionId == numberInput.predictionId }
            if (!alreadyPresent) {
                mergedSet.add(
                    PredictionOutputModel.PredictionOutput(
                        predictionId = numberInput.predictionId,
                        type = numberInput.type,
                        output = listOf(numberInput.range?.first ?: 0)
                    )
                )
            }
        }

        dataModel.allPredictions.filter { it.type == PredictionType.GROUP_RANKING }.forEach { rankingInput ->
            val group = dataModel.mapOfGroups[rankingInput.rankingValue] ?: return@forEach
            // A ranking counts as answered only when one entry matches both its prediction id and
            // a groupRankingPosition equal to its rankingValue. An entry with the same id but
            // another position does not block the default.
            val alreadyPresent = mergedSet.any {
                it.predictionId == rankingInput.predictionId &&
                    it.groupRankingPosition == rankingInput.rankingValue
            }
            if (!alreadyPresent) {
                mergedSet.add(
                    PredictionOutputModel.PredictionOutput(
                        predictionId = rankingInput.predictionId,
                        type = rankingInput.type,
                        output = group.teams.map { it.teamId },
                        input = rankingInput.input
                    )
                )
            }
        }

        // Converting to a set collapses entries that compare equal.
        return PredictionOutputModel(
            setOfPredictions = mergedSet.toSet(),
            predictionCategory = PredictionCategory.INITIAL
        )
    }
}
