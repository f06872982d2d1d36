/*
 * Describes a match detail as a tree: the match holds a home team and an away team, each team
 * holds its players, each player holds its events, and each event holds an ImageItemDto icon.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.lanrirel.domain.data.network.dto.base.ImageItemDto

/**
 * No property here or in the nested types is nullable, so Moshi rejects a null or missing key at
 * any level.
 */
@JsonClass(generateAdapter = true)
data class MatchDetailDto(
  @Json(name = "id") val matchId: Int,
  @Json(name = "teamHome") val homeTeam: MatchDetailTeamDto,
  @Json(name = "teamAway") val awayTeam: MatchDetailTeamDto
) {

  @JsonClass(generateAdapter = true)
  data class MatchDetailTeamDto(
    @Json(name = "id") val teamId: Int,
    @Json(name = "logo") val logo: String,
    @Json(name = "players") val listOfSoccerPlayers: List<MatchDetailSoccerPlayerDto>
  ) {

    /**
     * position is read as an Int, and bonusMalus as a Float.
     */
    @JsonClass(generateAdapter = true)
    data class MatchDetailSoccerPlayerDto(
      @Json(name = "id") val soccerPlayerId: Int,
      @Json(name = "name") val name: String,
      @Json(name = "image") val image: String,
      @Json(name = "position") val position: Int,
      @Json(name = "bonusMalus") val bonusMalus: Float,
      @Json(name = "events") val events: List<MatchDetailSoccerPlayerEventDto>
    ) {

      /**
       * Each event's value is a Float, and its icon reuses ImageItemDto.
       */
      @JsonClass(generateAdapter = true)
      data class MatchDetailSoccerPlayerEventDto(
        @Json(name = "id") val id: Int,
        @Json(name = "label") val label: String,
        @Json(name = "description") val description: String,
        @Json(name = "value") val value: Float,
        @Json(name = "icon") val icon: ImageItemDto
      )
    }
  }
}
