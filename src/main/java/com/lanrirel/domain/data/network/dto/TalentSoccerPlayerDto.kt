/*
 * Pairs a soccer player, read from the "player" key, with a talent; both keys are required and
 * non-nullable.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalentSoccerPlayerDto(

    @Json(name = "player")
    val soccerPlayer : PredictionsFeedDto.MetaData.SoccerPlayer,

    @Json(name = "talent")
    val talent: TalentDto,

)
