/*
 * Converts a match detail JSON object with keys id, teamHome and teamAway to and from
 * MatchDetailDto. Reading walks the object key by key and fills one local per known key. It builds
 * the DTO only after the closing brace, so every key must appear with a non-null value. Both team
 * objects go through one team adapter obtained from the Moshi instance, and writing emits the
 * three keys in a fixed order.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class MatchDetailDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MatchDetailDto>() {

  /**
   * The position of each name here is the index selectName returns, so the numbered branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "teamHome",
      "teamAway")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "matchId")

  private val teamDtoAdapter: JsonAdapter<MatchDetailDto.MatchDetailTeamDto> =
      moshi.adapter(MatchDetailDto.MatchDetailTeamDto::class.java, emptySet(), "homeTeam")

  override fun toString(): String = "GeneratedJsonAdapter(" + "MatchDetailDto" + ")"

  override fun fromJson(reader: JsonReader): MatchDetailDto {
    var matchId: Int? = null
    var homeTeam: MatchDetailDto.MatchDetailTeamDto? = null
    var awayTeam: MatchDetailDto.MatchDetailTeamDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key such as "score" gives -1 and is skipped with its whole value; if a known
      // key repeats, its last value wins.
      when (reader.selectName(options)) {
        0 -> matchId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId", "id",
            reader)
        1 -> homeTeam = teamDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeTeam",
            "teamHome", reader)
        2 -> awayTeam = teamDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayTeam",
            "teamAway", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key fails here, after the whole object is read, while an explicit null fails
    // earlier inside the loop as an unexpected null.
    return MatchDetailDto(
        matchId = matchId ?: throw Util.missingProperty("matchId", "id", reader),
        homeTeam = homeTeam ?: throw Util.missingProperty("homeTeam", "teamHome", reader),
        awayTeam = awayTeam ?: throw Util.missingProperty("awayTeam", "teamAway", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MatchDetailDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.matchId)
    writer.name("teamHome")
    teamDtoAdapter.toJson(writer, value.homeTeam)
    writer.name("teamAway")
    teamDtoAdapter.toJson(writer, value.awayTeam)
    writer.endObject()
  }
}
