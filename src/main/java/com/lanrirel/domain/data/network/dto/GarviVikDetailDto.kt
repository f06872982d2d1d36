package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Here the gamers key holds a list of participants, while in GarviVikDto the same key is a
 * count.
 */
@JsonClass(generateAdapter = true)
data class GarviVikDetailDto(
    @Json(name = "adminId")
    val adminId: Long,
    @Json(name = "gamers")
    val partecipants: List<GarviVikPartecipantDto>
) {
    @JsonClass(generateAdapter = true)
    data class GarviVikPartecipantDto(
        @Json(name = "id")
        val playerId: Long,
        @Json(name = "name")
        val name: String,
        @Json(name = "avatar")
        val avatarUrl: String,
        @Json(name = "status")
        val status: Int
    )
}
