/*
 * Reads and writes a single event attached to a player: an Int id, a String label and description,
 * a Float value and an ImageItemDto icon. The icon is handed to whatever adapter the Moshi
 * instance supplies for ImageItemDto, so that type's JSON shape is set there. Reading requires all
 * five keys with non-null values, skips extra keys and builds the event only after the object
 * closes. Writing emits the five keys in a fixed order.
 */
package com.lanrirel.domain.data.network.dto

import com.lanrirel.domain.data.network.dto.base.ImageItemDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class MatchDetailDto_MatchDetailTeamDto_MatchDetailSoccerPlayerDto_MatchDetailSoccerPlayerEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<MatchDetailDto.MatchDetailTeamDto.MatchDetailSoccerPlayerDto.MatchDetailSoccerPlayerEventDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "description",
      "value", "icon")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  /**
   * The Float adapter narrows the parsed number to float precision, so a value like 0.1 comes back
   * as the nearest float.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "value")

  private val imageItemAdapter: JsonAdapter<ImageItemDto> = moshi.adapter(ImageItemDto::class.java,
      emptySet(), "icon")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "MatchDetailDto.MatchDetailTeamDto.MatchDetailSoccerPlayerDto.MatchDetailSoccerPlayerEventDto" +
      ")"

  override fun fromJson(reader: JsonReader):
      MatchDetailDto.MatchDetailTeamDto.MatchDetailSoccerPlayerDto.MatchDetailSoccerPlayerEventDto {
    var id: Int? = null
    var label: String? = null
    var description: String? = null
    var value: Float? = null
    var icon: ImageItemDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Here the JSON key and the property share the name id, while the other adapters map id to
        // a different property name.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)
        // Errors for the value key report the property as value__, both here and when the key is
        // absent.
        3 -> value = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        4 -> icon = imageItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with id, label, description and value but no icon passes the loop and
    // then fails at icon with missingProperty.
    return MatchDetailDto.MatchDetailTeamDto.MatchDetailSoccerPlayerDto.MatchDetailSoccerPlayerEventDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader)
    )
  }

  /**
   * Here value is the whole event, and value.value is its Float field, which is written under the
   * key value.
   */
  override fun toJson(writer: JsonWriter,
      value: MatchDetailDto.MatchDetailTeamDto.MatchDetailSoccerPlayerDto.MatchDetailSoccerPlayerEventDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("value")
    floatAdapter.toJson(writer, value.value)
    writer.name("icon")
    imageItemAdapter.toJson(writer, value.icon)
    writer.endObject()
  }
}
