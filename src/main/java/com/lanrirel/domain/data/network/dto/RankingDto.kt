/*
 * Holds one ranking row read from JSON. The Kotlin property names differ from some keys:
 * "leagueId" maps to garviVikId, "gamer" to gamerName and "avatar" to gamerAvatar. talentId
 * becomes 13L when its key is absent, and starterPoints may be null.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankingDto(
    @Json(name = "gamerId") val gamerId: Long,
    @Json(name = "talentId") val talentId: Long = 13L,
    @Json(name = "leagueId") val garviVikId: Long,
    @Json(name = "gamer") val gamerName: String,
    @Json(name = "avatar") val gamerAvatar: String,
    @Json(name = "points") val points: Float,
    @Json(name = "starter_points") val starterPoints: Float?,
    @Json(name = "position") val position: Int
)
