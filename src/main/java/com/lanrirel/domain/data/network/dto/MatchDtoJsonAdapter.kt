/*
 * Converts MatchDto to and from JSON by dispatching on each field name. The Moshi instance passed
 * to the constructor supplies one adapter per value type, and each adapter is built once and
 * shared by every property of that type. fromJson collects each key into a local nullable and
 * checks the required ones when it builds the object; toJson writes the fifteen keys in a fixed
 * order. Key spellings appear in options, in the error calls and in toJson, and all three must
 * change together.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class MatchDto(
 *   val matchId: Int,
 *   val listOfTeams: MatchTeam,
 *   val stageTypeCode: Int,
 *   val halfTimeScore: List<Int>,
 *   val extraTimeScore: String,
 *   val status: Int?,
 *   val startDate: Long,
 *   val fixtureDay: Int,
 *   val groupName: String,
 *   val fullTimeScore: List<Int>,
 *   val sign: String,
 *   val isPlayed: Boolean,
 *   val stadiumName: String,
 *   val location: String,
 *   val isPredictionable: Boolean?
 * )
 * ```
 */
class MatchDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MatchDto>() {
  /**
   * A key's position in this list is the index selectName returns, so the when branches in
   * fromJson depend on this exact order. Adding or moving a key means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "teams", "stageType", "scoreHt", "extraScore", "status", "startDate", "matchDay", "group",
      "score", "sign", "played", "stadium", "location", "inPrediction")

  /**
   * One Int adapter serves matchId, stageTypeCode and fixtureDay; the trailing name labels this
   * lookup only, so it names the first of them.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "matchId")

  private val matchTeamAdapter: JsonAdapter<MatchDto.MatchTeam> =
      moshi.adapter<MatchDto.MatchTeam>(MatchDto.MatchTeam::class.java, emptySet(),
      "listOfTeams")

  /**
   * The element type is the boxed Integer because a List type argument must be an object type.
   * halfTimeScore and fullTimeScore both use this adapter.
   */
  private val intListAdapter: JsonAdapter<List<Int>> = moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "halfTimeScore")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "extraTimeScore")

  /**
   * The boxed type gives an adapter that turns a JSON null into a Kotlin null, which is why status
   * has no null check in fromJson.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "status")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "startDate")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isPlayed")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isPredictionable")

  /**
   * Each required field starts as null and stays so until its key is read, and a repeated key
   * simply overwrites the earlier value. An explicit JSON null on a required key fails at once
   * with unexpectedNull, while an absent key fails only after the whole object is read, through
   * missingProperty.
   */
  override fun fromJson(reader: JsonReader): MatchDto {
    var matchId: Int? = null
    var listOfTeams: MatchDto.MatchTeam? = null
    var stageTypeCode: Int? = null
    var halfTimeScore: List<Int>? = null
    var extraTimeScore: String? = null
    var status: Int? = null
    var startDate: Long? = null
    var fixtureDay: Int? = null
    var groupName: String? = null
    var fullTimeScore: List<Int>? = null
    var sign: String? = null
    var isPlayed: Boolean? = null
    var stadiumName: String? = null
    var location: String? = null
    var isPredictionable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> matchId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId",
            "id", reader)

        1 -> listOfTeams = matchTeamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listOfTeams",
            "teams", reader)

        2 -> stageTypeCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stageTypeCode",
            "stageType", reader)

        3 -> halfTimeScore = intListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("halfTimeScore",
            "scoreHt", reader)

        4 -> extraTimeScore = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraTimeScore",
            "extraScore", reader)

        // An absent status and a null status both leave it null, so callers cannot tell the two
        // apart.
        5 -> status = nullableIntAdapter.fromJson(reader)
        6 -> startDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
            "startDate", reader)

        7 -> fixtureDay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fixtureDay",
            "matchDay", reader)

        8 -> groupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupName",
            "group", reader)

        9 -> fullTimeScore = intListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullTimeScore",
            "score", reader)

        10 -> sign = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sign", "sign",
            reader)

        11 -> isPlayed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPlayed",
            "played", reader)

        12 -> stadiumName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stadiumName",
            "stadium", reader)

        13 -> location = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
            "location", reader)

        14 -> isPredictionable = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue drop both the unknown key and its value, however deeply nested,
          // so extra fields in the payload do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with every key except "sign" ends the loop with sign still null, so
    // construction throws missingProperty naming the field sign and the JSON key sign.
    return MatchDto(
        matchId = matchId ?: throw Util.missingProperty("matchId", "id", reader),
        listOfTeams = listOfTeams ?: throw Util.missingProperty("listOfTeams", "teams", reader),
        stageTypeCode = stageTypeCode ?: throw Util.missingProperty("stageTypeCode", "stageType",
            reader),
        halfTimeScore = halfTimeScore ?: throw Util.missingProperty("halfTimeScore", "scoreHt",
            reader),
        extraTimeScore = extraTimeScore ?: throw Util.missingProperty("extraTimeScore", "extraScore",
            reader),
        status = status,
        startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        fixtureDay = fixtureDay ?: throw Util.missingProperty("fixtureDay", "matchDay", reader),
        groupName = groupName ?: throw Util.missingProperty("groupName", "group", reader),
        fullTimeScore = fullTimeScore ?: throw Util.missingProperty("fullTimeScore", "score",
            reader),
        sign = sign ?: throw Util.missingProperty("sign", "sign", reader),
        isPlayed = isPlayed ?: throw Util.missingProperty("isPlayed", "played", reader),
        stadiumName = stadiumName ?: throw Util.missingProperty("stadiumName", "stadium", reader),
        location = location ?: throw Util.missingProperty("location", "location", reader),
        isPredictionable = isPredictionable
    )
  }

  /**
   * Calls name for all fifteen keys in the same order as options. A null status or
   * isPredictionable goes through the nullable adapters, and whether it appears in the output is
   * up to the writer.
   */
  override fun toJson(writer: JsonWriter, value_: MatchDto?) {
    // A null MatchDto is rejected here; wrapping this adapter with nullSafe is the way to write a
    // JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.matchId)
    writer.name("teams")
    matchTeamAdapter.toJson(writer, value_.listOfTeams)
    writer.name("stageType")
    intAdapter.toJson(writer, value_.stageTypeCode)
    writer.name("scoreHt")
    intListAdapter.toJson(writer, value_.halfTimeScore)
    writer.name("extraScore")
    stringAdapter.toJson(writer, value_.extraTimeScore)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("startDate")
    longAdapter.toJson(writer, value_.startDate)
    writer.name("matchDay")
    intAdapter.toJson(writer, value_.fixtureDay)
    writer.name("group")
    stringAdapter.toJson(writer, value_.groupName)
    writer.name("score")
    intListAdapter.toJson(writer, value_.fullTimeScore)
    writer.name("sign")
    stringAdapter.toJson(writer, value_.sign)
    writer.name("played")
    booleanAdapter.toJson(writer, value_.isPlayed)
    writer.name("stadium")
    stringAdapter.toJson(writer, value_.stadiumName)
    writer.name("location")
    stringAdapter.toJson(writer, value_.location)
    writer.name("inPrediction")
    nullableBooleanAdapter.toJson(writer, value_.isPredictionable)
    writer.endObject()
  }

  /**
   * 30 is only an initial capacity for the builder, which still grows if the text is longer.
   */
  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("MatchDto").append(')')
  }
}
