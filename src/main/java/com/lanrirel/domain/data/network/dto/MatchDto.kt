/*
 * Describes one match as the network JSON carries it, with nested home and away teams that each
 * hold an id, name and logo. The @Json names are the wire keys, so Kotlin property names can
 * change without altering the JSON format as long as the annotations stay.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only status and isPredictionable may be null or absent; the adapter rejects any other missing or
 * null key.
 */
@JsonClass(generateAdapter = true)
data class MatchDto(
    @Json(name = "id") val matchId :Int,
    @Json(name = "teams") val listOfTeams: MatchTeam,
    @Json(name = "stageType") val stageTypeCode: Int,
    @Json(name = "scoreHt") val halfTimeScore: List<Int>,
    @Json(name = "extraScore") val extraTimeScore: String,
    @Json(name = "status") val status: Int?,
    @Json(name = "startDate") val startDate: Long,
    @Json(name = "matchDay") val fixtureDay: Int,
    @Json(name = "group") val groupName: String,
    @Json(name = "score") val fullTimeScore: List<Int>,
    @Json(name = "sign") val sign: String,
    @Json(name = "played") val isPlayed: Boolean,
    @Json(name = "stadium") val stadiumName: String,
    @Json(name = "location") val location: String,
    @Json(name = "inPrediction") val isPredictionable: Boolean?){

    @JsonClass(generateAdapter = true)
    data class MatchTeam(
        @Json(name = "home") val home: Team,
        @Json(name = "away") val away: Team
    ) {
        @JsonClass(generateAdapter = true)
        data class Team(
            @Json(name = "id") val teamId: Int,
            @Json(name = "name") val teamName: String,
            @Json(name = "logo") val teamLogo: String
        )
    }
}
