/*
 * Converts PredictionsFeedDto.MetaData to and from a JSON object carrying three arrays: groups,
 * soccerPlayers and matches. Each array passes through a List delegate built from the Moshi
 * instance at construction, and fromJson constructs MetaData only once all three have been read.
 * toJson emits the arrays in the same fixed key order.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PredictionsFeedDto_MetaDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PredictionsFeedDto.MetaData>() {
  /**
   * Positions 0, 1 and 2 are the branch indices in fromJson, so reordering names without
   * reordering branches would fill the wrong list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groups", "soccerPlayers",
      "matches")

  private val listOfGroupsAdapter:
      JsonAdapter<List<PredictionsFeedDto.MetaData.Group>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PredictionsFeedDto.MetaData.Group::class.java),
      kotlin.collections.emptySet(), "listOfGroups")

  /**
   * This uses the same SoccerPlayer element type as the players list inside each team.
   */
  private val listOfSoccerPlayersAdapter:
      JsonAdapter<List<PredictionsFeedDto.MetaData.SoccerPlayer>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PredictionsFeedDto.MetaData.SoccerPlayer::class.java),
      kotlin.collections.emptySet(), "listOfSoccerPlayers")

  private val listOfMatchesAdapter:
      JsonAdapter<List<PredictionsFeedDto.MetaData.Match>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PredictionsFeedDto.MetaData.Match::class.java),
      kotlin.collections.emptySet(), "listOfMatches")

  override fun fromJson(reader: JsonReader): PredictionsFeedDto.MetaData {
    var listOfGroups_: List<PredictionsFeedDto.MetaData.Group>? = null
    var listOfSoccerPlayers_: List<PredictionsFeedDto.MetaData.SoccerPlayer>? = null
    var listOfMatches_: List<PredictionsFeedDto.MetaData.Match>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Every array is mandatory and may not be null, but it may be empty:
        // {"groups":[],"soccerPlayers":[],"matches":[]} decodes to three empty lists.
        0 -> listOfGroups_ = listOfGroupsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("listOfGroups", "groups", reader)
        1 -> listOfSoccerPlayers_ = listOfSoccerPlayersAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("listOfSoccerPlayers", "soccerPlayers", reader)
        2 -> listOfMatches_ = listOfMatchesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("listOfMatches", "matches", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Name and value are both consumed so the loop stays aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws here, after endObject, naming both the Kotlin property and its JSON
    // key.
    return PredictionsFeedDto.MetaData(
        listOfGroups = listOfGroups_ ?: throw Util.missingProperty("listOfGroups", "groups", reader),
        listOfSoccerPlayers = listOfSoccerPlayers_ ?: throw Util.missingProperty("listOfSoccerPlayers", "soccerPlayers", reader),
        listOfMatches = listOfMatches_ ?: throw Util.missingProperty("listOfMatches", "matches", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PredictionsFeedDto.MetaData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groups")
    listOfGroupsAdapter.toJson(writer, value_.listOfGroups)
    writer.name("soccerPlayers")
    listOfSoccerPlayersAdapter.toJson(writer, value_.listOfSoccerPlayers)
    writer.name("matches")
    listOfMatchesAdapter.toJson(writer, value_.listOfMatches)
    writer.endObject()
  }

  /**
   * 49 is the exact output length: 21 prefix characters, 27 for PredictionsFeedDto.MetaData and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("PredictionsFeedDto.MetaData").append(')')
  }
}
