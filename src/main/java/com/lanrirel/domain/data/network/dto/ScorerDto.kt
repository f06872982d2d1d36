/*
 * Describes one scorer entry. The JSON key id is read into soccerPlayerId, and the other four keys
 * keep their names.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScorerDto(
    @Json(name = "id")
    val soccerPlayerId: Int,

    @Json(name = "name")
    val name: String,

    @Json(name = "image")
    val image: String,

    @Json(name = "goals")
    val goals: Int,

    @Json(name = "position")
    val position: Int
)
