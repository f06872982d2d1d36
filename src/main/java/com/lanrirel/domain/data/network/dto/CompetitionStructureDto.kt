/*
 * Describes a competition's stage layout from JSON: the current stage type and fixture day, plus
 * one Stage entry per stage.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompetitionStructureDto(

    @Json(name = "currentStageType")
    val currentStageType: Int,

    @Json(name = "currentMatchDay")
    val currentFixtureDay: Int,

    @Json(name = "structure")
    val listOfStages: List<Stage>,

) {
    /**
     * matchNumbers defaults to 1 when its key is missing; the other two fields are required.
     */
    @JsonClass(generateAdapter = true)
    data class Stage(

        @Json(name = "stageType")
        val stageType: Int,

        @Json(name = "matchDays")
        val totalFixtureDays: Int,

        @Json(name = "matchNumbers")
        val matchNumbers:Int = 1,

    )
}
