/*
 * Reads and writes the teams object of a match, which must hold both a home entry and an away
 * entry. Each entry is passed to the Team adapter obtained from the Moshi instance, and unknown
 * keys are skipped.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MatchDto_MatchTeamJsonAdapter(moshi: Moshi) : JsonAdapter<MatchDto.MatchTeam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("home", "away")

  /**
   * A single Team adapter handles both sides; the "home" label only names the lookup.
   */
  private val teamAdapter: JsonAdapter<MatchDto.MatchTeam.Team> =
      moshi.adapter<MatchDto.MatchTeam.Team>(MatchDto.MatchTeam.Team::class.java, emptySet(),
      "home")

  /**
   * A null home or away value throws at once, while an absent one throws only after the object
   * ends. If a key repeats, the last value wins.
   */
  override fun fromJson(reader: JsonReader): MatchDto.MatchTeam {
    var home: MatchDto.MatchTeam.Team? = null
    var away: MatchDto.MatchTeam.Team? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> home = teamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("home", "home", reader)
        1 -> away = teamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("away", "away", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MatchDto.MatchTeam(
        home = home ?: throw Util.missingProperty("home", "home", reader),
        away = away ?: throw Util.missingProperty("away", "away", reader)
    )
  }

  /**
   * A null MatchTeam throws rather than being written as null.
   */
  override fun toJson(writer: JsonWriter, value_: MatchDto.MatchTeam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("home")
    teamAdapter.toJson(writer, value_.home)
    writer.name("away")
    teamAdapter.toJson(writer, value_.away)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("MatchDto.MatchTeam").append(')')
  }
}
