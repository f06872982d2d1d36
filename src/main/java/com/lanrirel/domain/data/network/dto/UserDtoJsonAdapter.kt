/*
 * Converts between JSON objects and UserDto, which holds a gamer profile, a fantacalcio profile
 * and a token string. Reading walks the object's keys once and hands each recognised value to a
 * nested adapter taken from the Moshi instance passed in. The UserDto is built only after the
 * closing brace, once all three parts have been seen. Writing emits the three keys in a fixed
 * order through the same nested adapters, so the key names on both paths must stay identical.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class UserDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserDto>() {

  /**
   * Each key's position here is the index selectName returns, and the when branches in fromJson
   * depend on it: "gamer" is 0, "fc" is 1 and "token" is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gamer", "fc", "token")

  /**
   * Both profile adapters are looked up once, at construction; the third argument is a field label
   * Moshi uses in its lookup errors, not a JSON key.
   */
  private val gamerProfileAdapter: JsonAdapter<UserDto.GamerProfile> =
      moshi.adapter(UserDto.GamerProfile::class.java, emptySet(), "gamerProfile")

  private val fantacalcioProfileAdapter: JsonAdapter<UserDto.FantacalcioProfile> =
      moshi.adapter(UserDto.FantacalcioProfile::class.java, emptySet(), "fantacalcioProfile")

  private val tokenAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "token")

  @Suppress("UNCHECKED_CAST", "LocalVariableName")
  override fun fromJson(reader: JsonReader): UserDto {
    reader.beginObject()
    var gamerProfile: UserDto.GamerProfile? = null
    var fantacalcioProfile: UserDto.FantacalcioProfile? = null
    var token: String? = null

    // A repeated key is read again and overwrites the earlier value; keys not listed in options
    // fall to the -1 branch.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          gamerProfile = gamerProfileAdapter.fromJson(reader)
          if (gamerProfile == null) {
            throw Util.unexpectedNull("gamerProfile", "gamer", reader)
          }
        }
        1 -> {
          fantacalcioProfile = fantacalcioProfileAdapter.fromJson(reader)
          if (fantacalcioProfile == null) {
            throw Util.unexpectedNull("fantacalcioProfile", "fc", reader)
          }
        }
        2 -> {
          token = tokenAdapter.fromJson(reader)
          if (token == null) {
            throw Util.unexpectedNull("token", "token", reader)
          }
        }
        -1 -> {
          // selectName leaves an unmatched name unread, so it is skipped explicitly before its
          // value, of any type, is discarded.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // These checks run only after the whole object is consumed, so an absent key raises an error
    // instead of being defaulted; a JSON null for any part was already rejected inside the loop.
    if (gamerProfile == null) {
      throw Util.missingProperty("gamerProfile", "gamer", reader)
    }
    if (fantacalcioProfile == null) {
      throw Util.missingProperty("fantacalcioProfile", "fc", reader)
    }
    if (token == null) {
      throw Util.missingProperty("token", "token", reader)
    }
    return UserDto(
        gamerProfile = gamerProfile,
        fantacalcioProfile = fantacalcioProfile,
        token = token
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserDto?) {
    if (value_ == null) {
      // A null UserDto cannot be written directly; callers that need this must wrap the adapter
      // with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gamer")
    gamerProfileAdapter.toJson(writer, value_.gamerProfile)
    writer.name("fc")
    fantacalcioProfileAdapter.toJson(writer, value_.fantacalcioProfile)
    writer.name("token")
    tokenAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(UserDto)"
}
