/*
 * Reads and writes TalentDto JSON objects using one Long adapter plus one String adapter shared by
 * the three text fields. fromJson buffers each known key, skips unknown ones, and requires all
 * four keys to be present and non-null before it constructs the object.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class TalentDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TalentDto>() {
  /**
   * The option order fixes the when cases, so "photo" is index 3 and lands in image.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
      "photo")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): TalentDto {
    var id: Long? = null
    var name: String? = null
    var description: String? = null
    var image: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null result throws unexpectedNull right away; duplicate keys keep the last value.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        // The error names both sides, the property "image" and the JSON key "photo", so a message
        // can be traced to either.
        3 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "photo",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If any key is absent this fails with missingProperty for the first absent field in argument
    // order; e.g. an object with only id and name fails on description.
    return TalentDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        image = image ?: throw Util.missingProperty("image", "photo", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: TalentDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    // The property is written back under "photo", so the output can be read again by fromJson.
    writer.name("photo")
    stringAdapter.toJson(writer, value.image)
    writer.endObject()
  }

  /**
   * 31 is 21 + 9 + 1, the length of the label.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TalentDto").append(')') }
}
