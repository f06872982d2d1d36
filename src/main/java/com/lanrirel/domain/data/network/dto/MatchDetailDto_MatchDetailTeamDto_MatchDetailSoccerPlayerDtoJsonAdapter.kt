/*
 * Reads and writes one soccer player entry of a team, with JSON keys id, name, image, position,
 * bonusMalus and events, where id maps to soccerPlayerId. Scalar fields share one adapter per
 * type, so the Int adapter serves both id and position and the String adapter serves both name and
 * image. Events go through a list adapter whose elements are parsed by the event adapter from the
 * same Moshi instance. All six keys are required and non-null when reading, and writing always
 * emits all six in a fixed order.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class MatchDetailDto_MatchDetailTeamDto_MatchDetailSoccerPlayerDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<MatchDetailDto.MatchDetailTeamDto.MatchDetailSoccerPlayerDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "image",
      "position", "bonusMalus", "events")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "soccerPlayerId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * bonusMalus is held as a Float, so a JSON number such as -2 or 1.5 is accepted, and an explicit
   * null fails with unexpectedNull.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "bonusMalus")

  private val eventsListAdapter:
      JsonAdapter<List<MatchDetailDto.MatchDetailTeamDto.MatchDetailSoccerPlayerDto.MatchDetailSoccerPlayerEventDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MatchDetailDto.MatchDetailTeamDto.MatchDetailSoccerPlayerDto.MatchDetailSoccerPlayerEventDto::class.java),
          emptySet(), "events")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "MatchDetailDto.MatchDetailTeamDto.MatchDetailSoccerPlayerDto" + ")"

  override fun fromJson(reader: JsonReader):
      MatchDetailDto.MatchDetailTeamDto.MatchDetailSoccerPlayerDto {
    var soccerPlayerId: Int? = null
    var name: String? = null
    var image: String? = null
    var position: Int? = null
    var bonusMalus: Float? = null
    var events:
        List<MatchDetailDto.MatchDetailTeamDto.MatchDetailSoccerPlayerDto.MatchDetailSoccerPlayerEventDto>?
        = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: for
      // {"id":9,"name":"A","image":"u","position":2,"bonusMalus":0.5,"events":[],"age":30},
      // indexes 0 to 5 fill the locals while age gives -1 and is skipped, so the player is built
      // with an empty events list.
      when (reader.selectName(options)) {
        0 -> soccerPlayerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("soccerPlayerId",
            "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        3 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)
        4 -> bonusMalus = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonusMalus",
            "bonusMalus", reader)
        5 -> events = eventsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events",
            "events", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key absent from the input fails here with missingProperty, which names both the property
    // and the JSON key, for example soccerPlayerId and id.
    return MatchDetailDto.MatchDetailTeamDto.MatchDetailSoccerPlayerDto(
        soccerPlayerId = soccerPlayerId ?: throw Util.missingProperty("soccerPlayerId", "id",
            reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader),
        bonusMalus = bonusMalus ?: throw Util.missingProperty("bonusMalus", "bonusMalus", reader),
        events = events ?: throw Util.missingProperty("events", "events", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value: MatchDetailDto.MatchDetailTeamDto.MatchDetailSoccerPlayerDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.soccerPlayerId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("position")
    intAdapter.toJson(writer, value.position)
    writer.name("bonusMalus")
    floatAdapter.toJson(writer, value.bonusMalus)
    writer.name("events")
    // The nested events are written by the list adapter, which calls the event adapter for each
    // element in list order.
    eventsListAdapter.toJson(writer, value.events)
    writer.endObject()
  }
}
