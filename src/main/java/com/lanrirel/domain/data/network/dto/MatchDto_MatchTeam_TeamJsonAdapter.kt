/*
 * Reads and writes one team entry with the required keys id, name and logo. fromJson fills three
 * locals by selectName index and skips unknown keys. It builds a Team only when all three keys
 * were seen with non-null values, and toJson writes them back in the same order.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MatchDto_MatchTeam_TeamJsonAdapter(moshi: Moshi) : JsonAdapter<MatchDto.MatchTeam.Team>() {
  /**
   * Indexes 0, 1 and 2 here are the branch numbers in fromJson, so this order must stay in step
   * with those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "logo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "teamId")

  /**
   * teamName and teamLogo share this String adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "teamName")

  override fun fromJson(reader: JsonReader): MatchDto.MatchTeam.Team {
    var teamId: Int? = null
    var teamName: String? = null
    var teamLogo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> teamId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId", "id",
            reader)

        1 -> teamName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamName",
            "name", reader)

        2 -> teamLogo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamLogo",
            "logo", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":3,"name":"X"} reaches this point with teamLogo still null, so missingProperty
    // reports the field teamLogo and the key logo.
    return MatchDto.MatchTeam.Team(
        teamId = teamId ?: throw Util.missingProperty("teamId", "id", reader),
        teamName = teamName ?: throw Util.missingProperty("teamName", "name", reader),
        teamLogo = teamLogo ?: throw Util.missingProperty("teamLogo", "logo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MatchDto.MatchTeam.Team?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.teamId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.teamName)
    writer.name("logo")
    stringAdapter.toJson(writer, value_.teamLogo)
    writer.endObject()
  }

  /**
   * 45 is only an initial capacity for the builder.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("MatchDto.MatchTeam.Team").append(')')
  }
}
