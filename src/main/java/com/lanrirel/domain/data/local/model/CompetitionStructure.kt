/*
 * Describes a competition's current stage and fixture day. Each listed stage carries its own
 * fixture-day count and match count, and the whole structure is read from JSON through a Moshi
 * adapter.
 */
package com.lanrirel.domain.data.local.model

import com.lanrirel.domain.model.StageType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompetitionStructure(
    val currentStageType: StageType,
    val currentFixtureDay: Int,
    val listOfStages: List<Stage>
) {
    data class Stage(
        val stageType: StageType,
        val totalFixtureDays: Int,
        val matchNumbers: Int
    )
}
