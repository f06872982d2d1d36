/*
 * Converts between JSON objects and PredictionsFeedDto.MetaData.SoccerPlayer.SoccerPlayerEvent
 * values with Moshi. This is the type of each element of a player's events list. fromJson reads
 * keys in any order and skips unknown ones. It requires all five of id, label, description, value
 * and icon, and throws if any of them is missing or null. toJson writes the same five keys in the
 * same order.
 */
package com.lanrirel.domain.data.network.dto

import com.lanrirel.domain.data.network.dto.base.ImageItemDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class PredictionsFeedDto_MetaData_SoccerPlayer_SoccerPlayerEventJsonAdapter(moshi:
    Moshi) :
    JsonAdapter<PredictionsFeedDto.MetaData.SoccerPlayer.SoccerPlayerEvent>() {
  /**
   * selectName returns the position in this list, and the when branches in fromJson rely on it, so
   * the two must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "description", "value", "icon")

  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "value")

  /**
   * The icon object is passed whole to the ImageItemDto adapter from the Moshi instance.
   */
  private val iconAdapter: JsonAdapter<ImageItemDto> = moshi.adapter(ImageItemDto::class.java,
      emptySet(), "icon")

  override fun fromJson(reader: JsonReader): PredictionsFeedDto.MetaData.SoccerPlayer.SoccerPlayerEvent {
    reader.beginObject()
    var id: Int? = null
    var label: String? = null
    var description: String? = null
    // The local is called value, but error messages refer to it as value__ together with the JSON
    // key "value".
    var value: Float? = null
    var icon: ImageItemDto? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = integerAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw unexpectedNull("label", "label", reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description",
            "description", reader)
        3 -> value = floatAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value", reader)
        4 -> icon = iconAdapter.fromJson(reader) ?: throw unexpectedNull("icon", "icon", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // This discards an unknown key and its value, so extra fields in an event are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five values are checked after endObject. For example, an event with no "icon" key throws
    // naming icon in both positions.
    return PredictionsFeedDto.MetaData.SoccerPlayer.SoccerPlayerEvent(
        id = id ?: throw missingProperty("id", "id", reader),
        label = label ?: throw missingProperty("label", "label", reader),
        description = description ?: throw missingProperty("description", "description", reader),
        value = value ?: throw missingProperty("value__", "value", reader),
        icon = icon ?: throw missingProperty("icon", "icon", reader)
    )
  }

  override
      fun toJson(writer: JsonWriter, value_: PredictionsFeedDto.MetaData.SoccerPlayer.SoccerPlayerEvent?) {
    // A null event cannot be written here, and callers that need to write one must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output keys match options one for one, so fromJson can read this output back.
    writer.beginObject()
    writer.name("id")
    integerAdapter.toJson(writer, value_.id)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("value")
    floatAdapter.toJson(writer, value_.value)
    writer.name("icon")
    iconAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }

  /**
   * 80 is 21 characters for "GeneratedJsonAdapter(", 58 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(80) {
    append("GeneratedJsonAdapter(").append("PredictionsFeedDto.MetaData.SoccerPlayer.SoccerPlayerEvent").append(')')
  }
}
