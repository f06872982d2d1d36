/*
 * Converts between JSON objects and PredictionsFeedDto.MetaData.Match values with Moshi. fromJson
 * reads the object's keys in one pass and routes each one, through a fixed key table, to a
 * delegate adapter built once in the constructor. It builds the Match only after the closing
 * brace, so missing keys are detected at the end. toJson writes the same thirteen keys back in
 * table order through the same delegates. Every property except status must be present and
 * non-null, while status may be missing or null.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class PredictionsFeedDto_MetaData_MatchJsonAdapter(moshi: Moshi) :
    JsonAdapter<PredictionsFeedDto.MetaData.Match>() {
  /**
   * The position in this table is the index that selectName returns, and the branches in fromJson
   * are numbered to match. A new key must therefore go at the end, or every branch must be
   * renumbered. For example, "matchDay" at index 5 is stored in fixtureDay.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "stageTypeId", "stageLabel", "groupId",
      "groupDescription", "matchDay", "teamHome", "teamAway", "score", "scoreHt", "sign",
      "extraScore", "status")

  /**
   * This adapter is shared by id, stageTypeId, groupId and matchDay. The last argument only labels
   * errors raised while Moshi looks up the adapter, not errors for a particular property.
   */
  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "matchId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "stageLabel")

  private val teamAdapter:
      JsonAdapter<PredictionsFeedDto.MetaData.Group.Team> = moshi.adapter(PredictionsFeedDto.MetaData.Group.Team::class.java,
      emptySet(), "homeTeam")

  /**
   * This adapter is used for both score and scoreHt, and each is decoded as a list of Int.
   */
  private val finalScoreAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "finalScore")

  /**
   * It is requested for the boxed Int type, so unlike integerAdapter it lets a JSON null through
   * as a Kotlin null.
   */
  private val statusAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

  override fun fromJson(reader: JsonReader): PredictionsFeedDto.MetaData.Match {
    reader.beginObject()
    // Each slot starts as null and stays null until its key is seen. A repeated key overwrites the
    // earlier value, so the last occurrence wins.
    var matchId: Int? = null
    var stageTypeId: Int? = null
    var stageLabel: String? = null
    var groupId: Int? = null
    var groupDescription: String? = null
    var fixtureDay: Int? = null
    var homeTeam: PredictionsFeedDto.MetaData.Group.Team? = null
    var awayTeam: PredictionsFeedDto.MetaData.Group.Team? = null
    var finalScore: List<Int>? = null
    var halfTimeScore: List<Int>? = null
    var sign: String? = null
    var extraScore: String? = null
    var status: Int? = null
    while (reader.hasNext()) {
      // hasNext turns false at the closing brace, and any key not in options yields -1.
      when (reader.selectName(options)) {
        // A key that is present with an explicit null is rejected here, and the error names both
        // the property and the JSON key, e.g. matchId and id.
        0 -> matchId = integerAdapter.fromJson(reader) ?: throw unexpectedNull("matchId", "id",
            reader)
        1 -> stageTypeId = integerAdapter.fromJson(reader) ?: throw unexpectedNull("stageTypeId",
            "stageTypeId", reader)
        2 -> stageLabel = stringAdapter.fromJson(reader) ?: throw unexpectedNull("stageLabel",
            "stageLabel", reader)
        3 -> groupId = integerAdapter.fromJson(reader) ?: throw unexpectedNull("groupId", "groupId",
            reader)
        4 -> groupDescription = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "groupDescription", "groupDescription", reader)
        5 -> fixtureDay = integerAdapter.fromJson(reader) ?: throw unexpectedNull("fixtureDay",
            "matchDay", reader)
        6 -> homeTeam = teamAdapter.fromJson(reader) ?: throw unexpectedNull("homeTeam", "teamHome",
            reader)
        7 -> awayTeam = teamAdapter.fromJson(reader) ?: throw unexpectedNull("awayTeam", "teamAway",
            reader)
        8 -> finalScore = finalScoreAdapter.fromJson(reader) ?: throw unexpectedNull("finalScore",
            "score", reader)
        9 -> halfTimeScore = finalScoreAdapter.fromJson(reader) ?: throw unexpectedNull(
            "halfTimeScore", "scoreHt", reader)
        10 -> sign = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sign", "sign", reader)
        11 -> extraScore = stringAdapter.fromJson(reader) ?: throw unexpectedNull("extraScore",
            "extraScore", reader)
        // There is no null check here, so an absent status and a null status both leave status as
        // null.
        12 -> status = statusAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after the object has been fully read. The first missing value in
    // constructor order throws; for example, a missing "matchDay" reports fixtureDay and matchDay.
    return PredictionsFeedDto.MetaData.Match(
        matchId = matchId ?: throw missingProperty("matchId", "id", reader),
        stageTypeId = stageTypeId ?: throw missingProperty("stageTypeId", "stageTypeId", reader),
        stageLabel = stageLabel ?: throw missingProperty("stageLabel", "stageLabel", reader),
        groupId = groupId ?: throw missingProperty("groupId", "groupId", reader),
        groupDescription = groupDescription ?: throw missingProperty("groupDescription",
            "groupDescription", reader),
        fixtureDay = fixtureDay ?: throw missingProperty("fixtureDay", "matchDay", reader),
        homeTeam = homeTeam ?: throw missingProperty("homeTeam", "teamHome", reader),
        awayTeam = awayTeam ?: throw missingProperty("awayTeam", "teamAway", reader),
        finalScore = finalScore ?: throw missingProperty("finalScore", "score", reader),
        halfTimeScore = halfTimeScore ?: throw missingProperty("halfTimeScore", "scoreHt", reader),
        sign = sign ?: throw missingProperty("sign", "sign", reader),
        extraScore = extraScore ?: throw missingProperty("extraScore", "extraScore", reader),
        status = status
    )
  }

  override fun toJson(writer: JsonWriter, value_: PredictionsFeedDto.MetaData.Match?) {
    if (value_ == null) {
      // A caller that may hold a null Match has to use nullSafe() on this adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, with each property mapped back to its JSON
    // key, e.g. fixtureDay to "matchDay", so fromJson can read this output back.
    writer.beginObject()
    writer.name("id")
    integerAdapter.toJson(writer, value_.matchId)
    writer.name("stageTypeId")
    integerAdapter.toJson(writer, value_.stageTypeId)
    writer.name("stageLabel")
    stringAdapter.toJson(writer, value_.stageLabel)
    writer.name("groupId")
    integerAdapter.toJson(writer, value_.groupId)
    writer.name("groupDescription")
    stringAdapter.toJson(writer, value_.groupDescription)
    writer.name("matchDay")
    integerAdapter.toJson(writer, value_.fixtureDay)
    writer.name("teamHome")
    teamAdapter.toJson(writer, value_.homeTeam)
    writer.name("teamAway")
    teamAdapter.toJson(writer, value_.awayTeam)
    writer.name("score")
    finalScoreAdapter.toJson(writer, value_.finalScore)
    writer.name("scoreHt")
    finalScoreAdapter.toJson(writer, value_.halfTimeScore)
    writer.name("sign")
    stringAdapter.toJson(writer, value_.sign)
    writer.name("extraScore")
    stringAdapter.toJson(writer, value_.extraScore)
    writer.name("status")
    // status may be null, and it is passed to statusAdapter unchanged.
    statusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  /**
   * The capacity of 55 is the exact length: 21 characters for "GeneratedJsonAdapter(", 33 for the
   * type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(55) {
    append("GeneratedJsonAdapter(").append("PredictionsFeedDto.MetaData.Match").append(')')
  }
}
