/*
 * Converts ResetPasswordRequestDto to and from a JSON object with the string keys userName, code
 * and password, all handled by one shared Moshi String adapter. fromJson dispatches on each key's
 * position in options, keeps the last value seen for a repeated key, and skips unknown keys. The
 * DTO is built only after endObject. toJson always emits the three keys in the order userName,
 * code, password.
 */
package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


@Suppress("DEPRECATION")
class ResetPasswordRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ResetPasswordRequestDto>() {

  /**
   * Order matters here: indexes 0, 1 and 2 select the userName, code and password branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userName", "code", "password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "userName")

  override fun toString(): String = "GeneratedJsonAdapter(" + "ResetPasswordRequestDto" + ")"

  override fun fromJson(reader: JsonReader): ResetPasswordRequestDto {
    reader.beginObject()

    var userName: String? = null
    var code: String? = null
    var password: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
            "userName", reader)
        1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        2 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so an object that lacks both code and password reports
    // code first.
    return ResetPasswordRequestDto(
        userName = userName ?: throw Util.missingProperty("userName", "userName", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ResetPasswordRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userName")
    stringAdapter.toJson(writer, value.userName)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.endObject()
  }
}
