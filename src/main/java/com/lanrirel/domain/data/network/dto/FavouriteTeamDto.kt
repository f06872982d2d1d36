package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This class represents the favourite team section DTO.
 */

@JsonClass(generateAdapter = true)
data class FavouriteTeamDto (
        @Json(name = "id_s") val teamId: Int,
        @Json(name = "s") val name: String,
        @Json(name = "img") val logoUrl: String,
        @Json(name = "sigla") val initials: String,
        @Json(name = "camp") val champonshipInitials: String,
        @Json(name = "id_camp") val championshipId: Int,
        @Json(name = "id_opta") val optaId: Int,
        @Json(name = "st") val stadiumName: String,
        @Json(name = "all") val coachName: String
)
