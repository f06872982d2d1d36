/*
 * Converts CompetitionRankingDto to and from a JSON object. fromJson reads keys in any order into
 * nullable locals, matching each one by index against the options table. It builds the DTO only
 * after the object closes. toJson writes all eleven keys back in a fixed order under their JSON
 * names.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompetitionRankingDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompetitionRankingDto>() {
  /**
   * Branch numbers in fromJson follow this order; reordering names without renumbering the
   * branches sends values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groupId",
      "id", "name", "logo", "points", "position", "playeds", "won", "lost",
      "draw", "group")

  /**
   * Every int field shares this adapter; the last argument only labels errors.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "groupId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "teamName")

  override fun fromJson(reader: JsonReader): CompetitionRankingDto {
    // Null means the key has not been seen yet; a repeated key overwrites the earlier value.
    var groupId: Int? = null
    var teamId: Int? = null
    var teamName: String? = null
    var teamLogo: String? = null
    var points: Int? = null
    var position: Int? = null
    var gamesPlayed: Int? = null
    var won: Int? = null
    var lost: Int? = null
    var drawn: Int? = null
    var groupName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields the key's index in options, or -1 for any unlisted key.
      when (reader.selectName(options)) {
        // A JSON null for any known key fails at once with unexpectedNull instead of waiting for
        // the missing-key check.
        0 -> groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId",
            "groupId", reader)
        1 -> teamId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId",
            "id", reader)
        2 -> teamName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamName",
            "name", reader)
        3 -> teamLogo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamLogo",
            "logo", reader)
        4 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points",
            reader)
        5 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)
        6 -> gamesPlayed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gamesPlayed",
            "playeds", reader)
        7 -> won = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("won", "won", reader)
        8 -> lost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lost", "lost", reader)
        9 -> drawn = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawn", "draw",
            reader)
        10 -> groupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupName",
            "group", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the unmatched key and skipValue consumes its
          // whole value, nested objects included, so the next hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key absent from the object leaves its local null and raises missingProperty naming both
    // the property and the JSON key, e.g. teamId with id.
    return CompetitionRankingDto(
        groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
        teamId = teamId ?: throw Util.missingProperty("teamId", "id", reader),
        teamName = teamName ?: throw Util.missingProperty("teamName", "name", reader),
        teamLogo = teamLogo ?: throw Util.missingProperty("teamLogo", "logo", reader),
        points = points ?: throw Util.missingProperty("points", "points", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader),
        gamesPlayed = gamesPlayed ?: throw Util.missingProperty("gamesPlayed", "playeds", reader),
        won = won ?: throw Util.missingProperty("won", "won", reader),
        lost = lost ?: throw Util.missingProperty("lost", "lost", reader),
        drawn = drawn ?: throw Util.missingProperty("drawn", "draw", reader),
        groupName = groupName ?: throw Util.missingProperty("groupName", "group", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CompetitionRankingDto?) {
    // Only non-null values are accepted; callers that need null output must wrap this adapter in
    // nullSafe, as the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupId")
    intAdapter.toJson(writer, value.groupId)
    writer.name("id")
    intAdapter.toJson(writer, value.teamId)
    writer.name("name")
    stringAdapter.toJson(writer, value.teamName)
    writer.name("logo")
    stringAdapter.toJson(writer, value.teamLogo)
    writer.name("points")
    intAdapter.toJson(writer, value.points)
    writer.name("position")
    intAdapter.toJson(writer, value.position)
    writer.name("playeds")
    intAdapter.toJson(writer, value.gamesPlayed)
    writer.name("won")
    intAdapter.toJson(writer, value.won)
    writer.name("lost")
    intAdapter.toJson(writer, value.lost)
    writer.name("draw")
    intAdapter.toJson(writer, value.drawn)
    writer.name("group")
    stringAdapter.toJson(writer, value.groupName)
    writer.endObject()
  }

  /**
   * Capacity 43 equals the final text length: 21 for the prefix, 21 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CompetitionRankingDto").append(')')
  }
}
