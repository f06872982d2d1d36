/*
 * Converts between FavouriteTeamDto and JSON objects with short keys, in both directions, using
 * Moshi. fromJson walks the object key by key, matches each key against the options table and
 * decodes its value with a shared Int or String adapter. toJson writes the same nine keys back in
 * a fixed order. Every property is required and non-null, so a JSON null fails at its key and an
 * absent key fails once the whole object has been read.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

/**
 * [JsonAdapter] for [FavouriteTeamDto].
 */
class FavouriteTeamDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FavouriteTeamDto>() {

  /**
   * Order matters here: selectName returns the position of the matched key, so index 0 is id_s and
   * index 8 is all, and the branches in fromJson rely on that order.
   */
  private val options = JsonReader.Options.of("id_s", "s", "img", "sigla", "camp", "id_camp", "id_opta", "st", "all")

  /**
   * One Int adapter serves teamId, championshipId and optaId; the property name passed here does
   * not tie it to teamId.
   */
  private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "teamId")
  /**
   * In the same way, this one String adapter decodes all six String properties.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

  override fun fromJson(reader: JsonReader): FavouriteTeamDto {
    reader.beginObject()
    var teamId: Int? = null
    var name: String? = null
    var logoUrl: String? = null
    var initials: String? = null
    var champonshipInitials: String? = null
    var championshipId: Int? = null
    var optaId: Int? = null
    var stadiumName: String? = null
    var coachName: String? = null
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, so the last occurrence
      // wins.
      when (reader.selectName(options)) {
        // For example, {"id_s": null} throws here at once, and the error names both teamId and
        // id_s.
        0 -> teamId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId", "id_s", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "s", reader)
        2 -> logoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoUrl", "img", reader)
        3 -> initials = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("initials", "sigla", reader)
        4 -> champonshipInitials = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("champonshipInitials", "camp", reader)
        5 -> championshipId = intAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("championshipId", "id_camp", reader)
        6 -> optaId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optaId", "id_opta", reader)
        7 -> stadiumName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stadiumName", "st", reader)
        8 -> coachName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coachName", "all", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next key, so an unknown
          // key never stops the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in parameter order, so if both id_s and s are absent the error reports teamId.
    return FavouriteTeamDto(
      teamId = teamId ?: throw Util.missingProperty("teamId", "id_s", reader),
      name = name ?: throw Util.missingProperty("name", "s", reader),
      logoUrl = logoUrl ?: throw Util.missingProperty("logoUrl", "img", reader),
      initials = initials ?: throw Util.missingProperty("initials", "sigla", reader),
      champonshipInitials = champonshipInitials ?: throw Util.missingProperty("champonshipInitials", "camp", reader),
      championshipId = championshipId ?: throw Util.missingProperty("championshipId", "id_camp", reader),
      optaId = optaId ?: throw Util.missingProperty("optaId", "id_opta", reader),
      stadiumName = stadiumName ?: throw Util.missingProperty("stadiumName", "st", reader),
      coachName = coachName ?: throw Util.missingProperty("coachName", "all", reader)
    )
  }

  /**
   * A null value is refused rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: FavouriteTeamDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id_s")
    intAdapter.toJson(writer, value_.teamId)
    writer.name("s")
    stringAdapter.toJson(writer, value_.name)
    writer.name("img")
    stringAdapter.toJson(writer, value_.logoUrl)
    writer.name("sigla")
    stringAdapter.toJson(writer, value_.initials)
    writer.name("camp")
    stringAdapter.toJson(writer, value_.champonshipInitials)
    writer.name("id_camp")
    intAdapter.toJson(writer, value_.championshipId)
    writer.name("id_opta")
    intAdapter.toJson(writer, value_.optaId)
    writer.name("st")
    stringAdapter.toJson(writer, value_.stadiumName)
    writer.name("all")
    stringAdapter.toJson(writer, value_.coachName)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(38) {
      append("GeneratedJsonAdapter(").append("FavouriteTeamDto").append(')')
    }
  }
}
