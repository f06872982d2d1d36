/*
 * Reads and writes one team object of a match detail, mapping the JSON keys id, logo and players
 * to teamId, logo and listOfSoccerPlayers. The players array goes through a list adapter that
 * Moshi builds for a List of the player DTO type, so each element is handled by the player adapter
 * from the same Moshi instance. Reading requires all three keys with non-null values and builds
 * the team only after endObject; writing emits the keys in the same order.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class MatchDetailDto_MatchDetailTeamDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<MatchDetailDto.MatchDetailTeamDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "logo", "players")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "teamId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "logo")

  /**
   * Types.newParameterizedType keeps the element type, which a plain List class would lose, so
   * Moshi can pick the adapter for each player.
   */
  private val playersListAdapter:
      JsonAdapter<List<MatchDetailDto.MatchDetailTeamDto.MatchDetailSoccerPlayerDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MatchDetailDto.MatchDetailTeamDto.MatchDetailSoccerPlayerDto::class.java),
          emptySet(), "listOfSoccerPlayers")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "MatchDetailDto.MatchDetailTeamDto" + ")"

  override fun fromJson(reader: JsonReader): MatchDetailDto.MatchDetailTeamDto {
    var teamId: Int? = null
    var logo: String? = null
    var players: List<MatchDetailDto.MatchDetailTeamDto.MatchDetailSoccerPlayerDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The Int adapter rejects a non-integral number, so "id": 3.5 fails here, while 3 or 3.0
        // is accepted as 3.
        0 -> teamId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId", "id",
            reader)
        1 -> logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo",
            reader)
        // An empty array is accepted and yields an empty list; only null or an absent key fails.
        2 -> players = playersListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("listOfSoccerPlayers", "players", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MatchDetailDto.MatchDetailTeamDto(
        teamId = teamId ?: throw Util.missingProperty("teamId", "id", reader),
        logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
        listOfSoccerPlayers = players ?: throw Util.missingProperty("listOfSoccerPlayers", "players",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MatchDetailDto.MatchDetailTeamDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.teamId)
    writer.name("logo")
    stringAdapter.toJson(writer, value.logo)
    writer.name("players")
    playersListAdapter.toJson(writer, value.listOfSoccerPlayers)
    writer.endObject()
  }
}
