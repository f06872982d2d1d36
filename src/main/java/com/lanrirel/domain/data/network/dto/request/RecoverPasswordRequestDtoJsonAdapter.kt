/*
 * Reads and writes RecoverPasswordRequestDto as a one-key JSON object whose key is
 * usernameOrPassword, stored in the Kotlin field usernameOrEmail. fromJson skips every other key.
 * It throws once the object closes without that key, or at once if the key's value is null.
 */
package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


@Suppress("DEPRECATION")
class RecoverPasswordRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecoverPasswordRequestDto>() {

  /**
   * Only this key is recognised, so selectName returns 0 for it and -1 for anything else,
   * including a key spelled usernameOrEmail.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("usernameOrPassword")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "usernameOrEmail")

  override fun toString(): String = "GeneratedJsonAdapter(" + "RecoverPasswordRequestDto" + ")"

  override fun fromJson(reader: JsonReader): RecoverPasswordRequestDto {
    reader.beginObject()

    var usernameOrEmail: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> usernameOrEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "usernameOrEmail", "usernameOrPassword", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RecoverPasswordRequestDto(
        usernameOrEmail = usernameOrEmail ?: throw Util.missingProperty("usernameOrEmail",
            "usernameOrPassword", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RecoverPasswordRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key written must match the one in options so that a written object reads back to the
    // same DTO.
    writer.name("usernameOrPassword")
    stringAdapter.toJson(writer, value.usernameOrEmail)
    writer.endObject()
  }
}
