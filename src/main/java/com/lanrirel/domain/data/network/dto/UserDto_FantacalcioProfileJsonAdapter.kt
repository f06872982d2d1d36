/*
 * Converts between a JSON object and FantacalcioProfile, whose eight properties are all required
 * and non-null. fromJson reads keys in any order and stores each matched value in a local holder
 * through three shared adapters. It rejects a JSON null as soon as it is read, and once the object
 * closes it throws for the first property still unset before building the profile. toJson writes
 * the same eight keys in a fixed order. Several JSON keys differ from the property names, so the
 * key strings in options, in the error calls and in toJson have to change together.
 */
package com.lanrirel.domain.data.network.dto

import com.lanrirel.domain.data.network.dto.UserDto.FantacalcioProfile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class UserDto_FantacalcioProfileJsonAdapter(moshi: Moshi) : JsonAdapter<FantacalcioProfile>() {

  /**
   * Index order drives the when in fromJson; id maps to userId, active to isConfirmed, yearOfBirth
   * to yob, county to provinceCode and marketing to marketingConsent, while the other keys match
   * their property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "username", "email", "active", "favoriteTeam", "yearOfBirth", "county", "marketing")

  /**
   * A primitive long adapter, so the id is read and written as a Long; "userId" is only a label
   * for Moshi's lookup errors.
   */
  private val userIdAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "userId")

  /**
   * One String adapter serves username, email, favoriteTeam and county; its label names only the
   * first of them.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "username")

  /**
   * Also shared: active, yearOfBirth and marketing are all read and written as Int through this
   * single adapter.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "isConfirmed")

  @Suppress("UNCHECKED_CAST", "LocalVariableName", "UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): FantacalcioProfile {
    reader.beginObject()
    // Each holder stays null until its key is seen, which is how the checks after the loop tell a
    // missing key from a present one.
    var userId: Long? = null
    var username: String? = null
    var email: String? = null
    var isConfirmed: Int? = null
    var favoriteTeam: String? = null
    var yob: Int? = null
    var provinceCode: String? = null
    var marketingConsent: Int? = null

    // Duplicate keys overwrite the earlier value; for example, two "email" entries leave the
    // second one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unrecognised key is skipped together with its value, so extra fields in the input
          // do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          userId = userIdAdapter.fromJson(reader)
          if (userId == null) {
            throw Util.unexpectedNull("userId", "id", reader)
          }
        }
        1 -> {
          username = stringAdapter.fromJson(reader)
          if (username == null) {
            throw Util.unexpectedNull("username", "username", reader)
          }
        }
        2 -> {
          email = stringAdapter.fromJson(reader)
          if (email == null) {
            throw Util.unexpectedNull("email", "email", reader)
          }
        }
        3 -> {
          // The "active" value is stored as an Int, not a Boolean, so a JSON true or false here
          // fails inside the int adapter.
          isConfirmed = intAdapter.fromJson(reader)
          if (isConfirmed == null) {
            throw Util.unexpectedNull("isConfirmed", "active", reader)
          }
        }
        4 -> {
          favoriteTeam = stringAdapter.fromJson(reader)
          if (favoriteTeam == null) {
            throw Util.unexpectedNull("favoriteTeam", "favoriteTeam", reader)
          }
        }
        5 -> {
          yob = intAdapter.fromJson(reader)
          if (yob == null) {
            throw Util.unexpectedNull("yob", "yearOfBirth", reader)
          }
        }
        6 -> {
          provinceCode = stringAdapter.fromJson(reader)
          if (provinceCode == null) {
            throw Util.unexpectedNull("provinceCode", "county", reader)
          }
        }
        7 -> {
          marketingConsent = intAdapter.fromJson(reader)
          if (marketingConsent == null) {
            throw Util.unexpectedNull("marketingConsent", "marketing", reader)
          }
        }
      }
    }
    // endObject must consume the closing brace before the presence checks. The checks then throw
    // for the first absent property in declaration order; for example, an object lacking both
    // email and county reports email.
    reader.endObject()

    if (userId == null) {
      throw Util.missingProperty("userId", "id", reader)
    }
    if (username == null) {
      throw Util.missingProperty("username", "username", reader)
    }
    if (email == null) {
      throw Util.missingProperty("email", "email", reader)
    }
    if (isConfirmed == null) {
      throw Util.missingProperty("isConfirmed", "active", reader)
    }
    if (favoriteTeam == null) {
      throw Util.missingProperty("favoriteTeam", "favoriteTeam", reader)
    }
    if (yob == null) {
      throw Util.missingProperty("yob", "yearOfBirth", reader)
    }
    if (provinceCode == null) {
      throw Util.missingProperty("provinceCode", "county", reader)
    }
    if (marketingConsent == null) {
      throw Util.missingProperty("marketingConsent", "marketing", reader)
    }
    // Every holder has now been shown to be non-null, so smart casts let each one pass as a
    // non-null argument.
    return FantacalcioProfile(
        userId = userId,
        username = username,
        email = email,
        isConfirmed = isConfirmed,
        favoriteTeam = favoriteTeam,
        yob = yob,
        provinceCode = provinceCode,
        marketingConsent = marketingConsent
    )
  }

  override fun toJson(writer: JsonWriter, value_: FantacalcioProfile?) {
    // Writing a null profile throws; a nullable value needs the nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order and under the same JSON names as in options, so a written
    // profile can be read back by fromJson.
    writer.beginObject()
    writer.name("id")
    userIdAdapter.toJson(writer, value_.userId)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("active")
    intAdapter.toJson(writer, value_.isConfirmed)
    writer.name("favoriteTeam")
    stringAdapter.toJson(writer, value_.favoriteTeam)
    writer.name("yearOfBirth")
    intAdapter.toJson(writer, value_.yob)
    writer.name("county")
    stringAdapter.toJson(writer, value_.provinceCode)
    writer.name("marketing")
    intAdapter.toJson(writer, value_.marketingConsent)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(UserDto.FantacalcioProfile)"
}
