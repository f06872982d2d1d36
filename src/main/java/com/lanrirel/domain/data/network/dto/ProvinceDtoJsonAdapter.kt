/*
 * Converts ProvinceDto to and from a JSON object with "Key" and "Value" string fields using Moshi.
 * fromJson accepts the keys in any order and skips unknown ones. Both fields are required and must
 * not be null.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

class ProvinceDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProvinceDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Key", "Value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  override fun fromJson(reader: JsonReader): ProvinceDto {
    var code: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null fails right away with unexpectedNull. An absent key is caught only
          // after the object ends, by missingProperty in the return below.
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Key", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("name", "Value", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction happens after endObject, so an error from a missing key is raised once the
    // whole object has been consumed.
    return ProvinceDto(
        code = code ?: throw Util.missingProperty("code", "Key", reader),
        name = name ?: throw Util.missingProperty("name", "Value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProvinceDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Key")
    stringAdapter.toJson(writer, value_.code)
    writer.name("Value")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * The capacity matches the exact length of the appended text (21 + 11 + 1 = 33).
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProvinceDto").append(')') }
}
