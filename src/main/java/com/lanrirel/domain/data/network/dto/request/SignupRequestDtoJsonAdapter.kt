/*
 * Converts a SignupRequestDto to and from a JSON object with Moshi. fromJson walks the object's
 * names through options and keeps a bit mask of which int fields appeared. It then builds the DTO
 * through the plain constructor, or, when an int field is absent, through a cached reflective
 * constructor that applies the Kotlin defaults. toJson writes all four fields in a fixed order.
 */
package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "LocalVariableName", "PLUGIN_WARNING", "DEPRECATION_ERROR")
class SignupRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SignupRequestDto>() {

  /**
   * The position in this list picks the branch in fromJson: email 0, password 1, marketing 2 and
   * privacy 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password",
      "marketing", "privacy")

  /**
   * One String adapter serves both email and password.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "marketing")

  @Volatile
  private var constructorCache: Constructor<SignupRequestDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "SignupRequestDto" + ")"

  override fun fromJson(reader: JsonReader): SignupRequestDto {
    var email: String? = null
    var password: String? = null
    // Zero is only a placeholder: when the name is absent, its mask bit stays set and the
    // constructor default replaces it.
    var marketing: Int = 0
    var privacy: Int = 0
    // Bit 2 is cleared once marketing has been read and bit 3 once privacy has been read; a set
    // bit makes the constructor apply the property default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here, while an absent email throws missingProperty only when the DTO
        // is built.
        0 -> email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email",
            reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw unexpectedNull("password",
            "password", reader)
        2 -> {
          marketing = intAdapter.fromJson(reader) ?: throw unexpectedNull("marketing", "marketing",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          privacy = intAdapter.fromJson(reader) ?: throw unexpectedNull("privacy", "privacy",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both int fields are read, -1 with bits 2 and 3 cleared is 0xfffffff3. With only
    // marketing read, mask0 is 0xfffffffb, so the other branch runs and privacy takes its default.
    if (mask0 == 0xfffffff3.toInt()) {
      return SignupRequestDto(
          email = email ?: throw missingProperty("email", "email", reader),
          password = password ?: throw missingProperty("password", "password", reader),
          marketing = marketing,
          privacy = privacy
      )
    } else {
      // The defaults constructor takes the four values, the mask and a marker argument. It is
      // looked up once and kept in constructorCache.
      val localConstructor: Constructor<SignupRequestDto> = this.constructorCache ?:
          SignupRequestDto::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorCache = it }
      return localConstructor.newInstance(
          email ?: throw missingProperty("email", "email", reader),
          password ?: throw missingProperty("password", "password", reader),
          marketing,
          privacy,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: SignupRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.name("marketing")
    intAdapter.toJson(writer, value.marketing)
    writer.name("privacy")
    intAdapter.toJson(writer, value.privacy)
    writer.endObject()
  }
}
