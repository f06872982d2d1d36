/*
 * Converts LoginRequestDto to and from a JSON object with the keys usernameOrEmail and password.
 * fromJson walks the object's names, fills two nullable locals, and builds the DTO only after the
 * object is closed, so a missing or null field fails with a Moshi error naming the JSON key.
 * toJson writes both keys in a fixed order.
 */
package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


@Suppress("DEPRECATION")
class LoginRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LoginRequestDto>() {

  /**
   * Names are matched by position: the first fills branch 0 and the second fills branch 1 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("usernameOrEmail",
      "password")

  /**
   * This one String adapter serves both fields, even though it was looked up with the first
   * field's name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "usernameOrEmail")

  override fun toString(): String = "GeneratedJsonAdapter(" + "LoginRequestDto" + ")"

  override fun fromJson(reader: JsonReader): LoginRequestDto {
    reader.beginObject()

    var usernameOrEmail: String? = null
    var password: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> usernameOrEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "usernameOrEmail", "usernameOrEmail", reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "password", "password", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the value as well leaves the reader at the next name, even when the skipped
          // value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"password":"p"} reaches here with usernameOrEmail still null and throws
    // missingProperty; a repeated key keeps the last value read.
    return LoginRequestDto(
        usernameOrEmail = usernameOrEmail ?: throw Util.missingProperty("usernameOrEmail",
            "usernameOrEmail", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LoginRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("usernameOrEmail")
    stringAdapter.toJson(writer, value.usernameOrEmail)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.endObject()
  }
}
