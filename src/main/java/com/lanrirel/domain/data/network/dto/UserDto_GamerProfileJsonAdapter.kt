/*
 * Converts between a JSON object and GamerProfile, which has thirteen properties: nine required
 * ones and four that may be null or absent (name, surname, cf and starter_points). fromJson scans
 * keys in any order and dispatches on the index selectName returns. It rejects a JSON null for a
 * required property as soon as it is read, and after the object closes it throws for the first
 * required property that never appeared. The four nullable properties are neither null-checked nor
 * required, so they end up null when missing. toJson writes all thirteen keys in a fixed order
 * under the same names used for reading.
 */
package com.lanrirel.domain.data.network.dto

import com.lanrirel.domain.data.network.dto.UserDto.GamerProfile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class UserDto_GamerProfileJsonAdapter(moshi: Moshi) : JsonAdapter<GamerProfile>() {

  /**
   * Index order here must match the when branches 0 to 12. Keys that differ from their properties
   * are registration for registrationDate, gamer for displayName, avatar for avatarImageName, cf
   * for fiscalCode and starter_points for starterPoints.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gamerId", "userId", "talentId", "registration", "gamer", "name", "surname", "avatar", "cf", "position", "points", "starter_points", "resident")

  /**
   * Shared by gamerId, userId, talentId and registration, which are all read and written as Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "gamerId")

  /**
   * displayNameAdapter and nameAdapter are both String adapters. The first feeds gamer and avatar,
   * whose nulls fromJson rejects; the second feeds name, surname and cf, whose nulls are kept.
   */
  private val displayNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayName")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val positionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "position")

  /**
   * points uses the primitive float adapter and must be present and non-null, whereas
   * starterPoints uses the boxed Float type, so a JSON null for it is read as null.
   */
  private val pointsAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "points")

  private val starterPointsAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "starterPoints")

  private val residentAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "resident")

  @Suppress("UNCHECKED_CAST", "LocalVariableName", "UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): GamerProfile {
    reader.beginObject()
    // Holders start null, and a null after the loop means the key never appeared.
    var gamerId: Long? = null
    var userId: Long? = null
    var talentId: Long? = null
    var registrationDate: Long? = null
    var displayName: String? = null
    var name: String? = null
    var surname: String? = null
    var avatarImageName: String? = null
    var fiscalCode: String? = null
    var position: Int? = null
    var points: Float? = null
    var starterPoints: Float? = null
    var resident: Boolean? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values; selectName leaves an unmatched name
          // unread, hence skipName first.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          gamerId = longAdapter.fromJson(reader)
          if (gamerId == null) {
            throw Util.unexpectedNull("gamerId", "gamerId", reader)
          }
        }
        1 -> {
          userId = longAdapter.fromJson(reader)
          if (userId == null) {
            throw Util.unexpectedNull("userId", "userId", reader)
          }
        }
        2 -> {
          talentId = longAdapter.fromJson(reader)
          if (talentId == null) {
            throw Util.unexpectedNull("talentId", "talentId", reader)
          }
        }
        3 -> {
          registrationDate = longAdapter.fromJson(reader)
          if (registrationDate == null) {
            throw Util.unexpectedNull("registrationDate", "registration", reader)
          }
        }
        4 -> {
          // Here the JSON key "gamer" holds the display name, while in the enclosing user object
          // the same key holds this whole profile.
          displayName = displayNameAdapter.fromJson(reader)
          if (displayName == null) {
            throw Util.unexpectedNull("displayName", "gamer", reader)
          }
        }
        5 -> {
          // There is no null check, so a JSON null or a missing key leaves name null; the same
          // holds for surname and cf below.
          name = nameAdapter.fromJson(reader)
        }
        6 -> {
          surname = nameAdapter.fromJson(reader)
        }
        7 -> {
          avatarImageName = displayNameAdapter.fromJson(reader)
          if (avatarImageName == null) {
            throw Util.unexpectedNull("avatarImageName", "avatar", reader)
          }
        }
        8 -> {
          fiscalCode = nameAdapter.fromJson(reader)
        }
        9 -> {
          position = positionAdapter.fromJson(reader)
          if (position == null) {
            throw Util.unexpectedNull("position", "position", reader)
          }
        }
        10 -> {
          points = pointsAdapter.fromJson(reader)
          if (points == null) {
            throw Util.unexpectedNull("points", "points", reader)
          }
        }
        11 -> {
          // starter_points may be null, so whatever the boxed adapter returns is kept unchecked.
          starterPoints = starterPointsAdapter.fromJson(reader)
        }
        12 -> {
          resident = residentAdapter.fromJson(reader)
          if (resident == null) {
            throw Util.unexpectedNull("resident", "resident", reader)
          }
        }
      }
    }
    reader.endObject()

    // Only the nine required properties are checked, in declaration order, and the first absent
    // one is reported; for example, an object with only gamerId fails on userId.
    if (gamerId == null) {
      throw Util.missingProperty("gamerId", "gamerId", reader)
    }
    if (userId == null) {
      throw Util.missingProperty("userId", "userId", reader)
    }
    if (talentId == null) {
      throw Util.missingProperty("talentId", "talentId", reader)
    }
    if (registrationDate == null) {
      throw Util.missingProperty("registrationDate", "registration", reader)
    }
    if (displayName == null) {
      throw Util.missingProperty("displayName", "gamer", reader)
    }
    if (avatarImageName == null) {
      throw Util.missingProperty("avatarImageName", "avatar", reader)
    }
    if (position == null) {
      throw Util.missingProperty("position", "position", reader)
    }
    if (points == null) {
      throw Util.missingProperty("points", "points", reader)
    }
    if (resident == null) {
      throw Util.missingProperty("resident", "resident", reader)
    }
    // The nullable holders pass through unchanged, so a profile read without a name key has name
    // set to null.
    return GamerProfile(
        gamerId = gamerId,
        userId = userId,
        talentId = talentId,
        registrationDate = registrationDate,
        displayName = displayName,
        name = name,
        surname = surname,
        avatarImageName = avatarImageName,
        fiscalCode = fiscalCode,
        position = position,
        points = points,
        starterPoints = starterPoints,
        resident = resident
    )
  }

  override fun toJson(writer: JsonWriter, value_: GamerProfile?) {
    // A null profile cannot be written directly; writing one requires the nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gamerId")
    longAdapter.toJson(writer, value_.gamerId)
    writer.name("userId")
    longAdapter.toJson(writer, value_.userId)
    writer.name("talentId")
    longAdapter.toJson(writer, value_.talentId)
    writer.name("registration")
    longAdapter.toJson(writer, value_.registrationDate)
    writer.name("gamer")
    displayNameAdapter.toJson(writer, value_.displayName)
    writer.name("name")
    // name, surname and cf may be null; the String adapter passes a null to the writer, which
    // writes JSON null or drops the pair depending on its serializeNulls setting.
    nameAdapter.toJson(writer, value_.name)
    writer.name("surname")
    nameAdapter.toJson(writer, value_.surname)
    writer.name("avatar")
    displayNameAdapter.toJson(writer, value_.avatarImageName)
    writer.name("cf")
    nameAdapter.toJson(writer, value_.fiscalCode)
    writer.name("position")
    positionAdapter.toJson(writer, value_.position)
    writer.name("points")
    pointsAdapter.toJson(writer, value_.points)
    writer.name("starter_points")
    // starterPoints goes through the boxed Float adapter, so a null value reaches the writer the
    // same way.
    starterPointsAdapter.toJson(writer, value_.starterPoints)
    writer.name("resident")
    residentAdapter.toJson(writer, value_.resident)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserDto.GamerProfile)"
}
