/*
 * Holds one team's row in a competition ranking table, mapping JSON keys such as id, playeds and
 * draw onto clearer property names.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null and has no default, so all eleven keys are required.
 */
@JsonClass(generateAdapter = true)
data class CompetitionRankingDto(

    @Json(name = "groupId")
    val groupId: Int,

    @Json(name = "id")
    val teamId: Int,

    @Json(name = "name")
    val teamName: String,

    @Json(name = "logo")
    val teamLogo: String,

    @Json(name = "points")
    val points:Int,

    @Json(name = "position")
    val position:Int,

    @Json(name = "playeds")
    val gamesPlayed:Int,

    @Json(name = "won")
    val won:Int,

    @Json(name = "lost")
    val lost:Int,

    @Json(name = "draw")
    val drawn:Int,

    @Json(name = "group")
    val groupName:String,
)
