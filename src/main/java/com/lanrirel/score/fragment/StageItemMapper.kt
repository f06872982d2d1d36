/*
 * Maps stage models one to one, in order, into TransformableStage items and marks only the
 * earliest transformable stage as first.
 */
package com.lanrirel.score.fragment

import com.lanrirel.score.model.StageModel
import stage.StageTypes

internal object StageItemMapper {

    fun map(stageModels: List<StageModel>): List<TransformableStage> {
        return mapStages(stageModels)
    }

    private fun mapStages(stageModels: List<StageModel>): List<TransformableStage> {
        // Returns early on empty input; the loop would also give an empty list.
        if (stageModels.isEmpty()) return emptyList()
        val transformableStages = mutableListOf<TransformableStage>()
        // Example: types [non-transformable, A, B] give [not transformable, A first, B not first].
        // Non-transformable entries keep the default GROUPS type, not the model's own type.
        var isFirstTransformable = true
        stageModels.forEach {
            val transformableStage =
                when {
                    StageTypes.isNonTransformable(it.type) ->
                        TransformableStage(isTransformable = false)
                    else -> TransformableStage(
                        stageType = it.type, isFirstTransformable = isFirstTransformable
                    ).also { isFirstTransformable = false }
                }
            transformableStages.add(transformableStage)
        }
        return transformableStages
    }
}
