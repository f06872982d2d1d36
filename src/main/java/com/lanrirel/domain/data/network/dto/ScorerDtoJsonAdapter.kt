/*
 * Converts ScorerDto to and from a JSON object through Moshi, with one Int adapter shared by id,
 * goals and position and one String adapter shared by name and image. fromJson fills nullable
 * locals as keys arrive in any order and skips unknown keys. It constructs ScorerDto only after
 * the closing brace, so every field is required. toJson writes the five keys back in options
 * order.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("DEPRECATION", "LocalVariableName", "PLUGIN_WARNING", "DEPRECATION_ERROR")
public class ScorerDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ScorerDto>() {
  /**
   * The position of each name here is the index selectName returns, matched by branches 0 to 4 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "image", "goals",
      "position")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "soccerPlayerId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): ScorerDto {
    // The local id feeds soccerPlayerId; each error call names the property first and the JSON key
    // second.
    var id: Int? = null
    var name: String? = null
    var image: String? = null
    var goals: Int? = null
    var position: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("soccerPlayerId", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        2 -> image = stringAdapter.fromJson(reader) ?: throw unexpectedNull("image", "image", reader)
        3 -> goals = intAdapter.fromJson(reader) ?: throw unexpectedNull("goals", "goals", reader)
        4 -> position = intAdapter.fromJson(reader) ?: throw unexpectedNull("position", "position",
            reader)
      }
    }
    reader.endObject()
    // Any field still null was never present and fails with missingProperty, because no field has
    // a default.
    return ScorerDto(
        soccerPlayerId = id ?: throw missingProperty("soccerPlayerId", "id", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        image = image ?: throw missingProperty("image", "image", reader),
        goals = goals ?: throw missingProperty("goals", "goals", reader),
        position = position ?: throw missingProperty("position", "position", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ScorerDto?) {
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
    writer.name("goals")
    intAdapter.toJson(writer, value.goals)
    writer.name("position")
    intAdapter.toJson(writer, value.position)
    writer.endObject()
  }

  /**
   * Returns a fixed label that identifies the adapter type, never the data.
   */
  public override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("ScorerDto").append(')')
  }
}
