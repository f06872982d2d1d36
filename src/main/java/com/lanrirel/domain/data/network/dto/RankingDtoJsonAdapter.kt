/*
 * Reads and writes RankingDto as a JSON object through Moshi. fromJson matches each key against
 * options to choose a delegate adapter and a local slot, and builds RankingDto only after
 * endObject has consumed the closing brace. toJson writes all eight properties back under the same
 * keys. The delegate adapters are resolved once from the Moshi instance at construction. The only
 * mutable state is constructorCache, the reflected constructor used when talentId is absent.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "LocalVariableName", "PLUGIN_WARNING", "DEPRECATION_ERROR")
public class RankingDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RankingDto>() {
  /**
   * The position of each name in this list is the index selectName returns, and the when branches
   * in fromJson switch on it, so adding or reordering a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gamerId", "talentId", "leagueId",
      "gamer", "avatar", "points", "starter_points", "position")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "gamerId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gamerName")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "points")

  /**
   * Uses the object-typed Float, so a JSON null for starter_points yields null instead of an
   * error, unlike floatAdapter for points.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "starterPoints")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "position")

  @Volatile
  private var constructorCache: Constructor<RankingDto>? = null

  override fun fromJson(reader: JsonReader): RankingDto {
    var gamerId: Long? = null
    var talentId: Long = 0
    var leagueId: Long? = null
    var gamerName: String? = null
    var gamerAvatar: String? = null
    var points: Float? = null
    var starterPoints: Float? = null
    var position: Int? = null
    // Bit 1 is cleared once talentId has been read; otherwise its default value is applied
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; names outside options give -1 and are skipped
      // together with their values.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> gamerId = longAdapter.fromJson(reader) ?: throw unexpectedNull("gamerId", "gamerId",
            reader)
        1 -> {
          talentId = longAdapter.fromJson(reader) ?: throw unexpectedNull("talentId", "talentId",
              reader)
          // Worked example: -1 and 0xfffffffd gives 0xfffffffd, which is -3 as Int and is the only
          // value that selects the direct constructor below.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> leagueId = longAdapter.fromJson(reader) ?: throw unexpectedNull("garviVikId",
            "leagueId", reader)
        3 -> gamerName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("gamerName", "gamer",
            reader)
        4 -> gamerAvatar = stringAdapter.fromJson(reader) ?: throw unexpectedNull("gamerAvatar",
            "avatar", reader)
        5 -> points = floatAdapter.fromJson(reader) ?: throw unexpectedNull("points", "points",
            reader)
        // Both an explicit null and an absent key leave starterPoints null without raising an
        // error.
        6 -> starterPoints = nullableFloatAdapter.fromJson(reader)
        7 -> position = intAdapter.fromJson(reader) ?: throw unexpectedNull("position", "position",
            reader)
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffd.toInt()) {
      // A value still null here means its key never appeared, so missingProperty is thrown; an
      // explicit null was already rejected inside the loop.
      return RankingDto(
          gamerId = gamerId ?: throw missingProperty("gamerId", "gamerId", reader),
          talentId = talentId,
          garviVikId = leagueId ?: throw missingProperty("garviVikId", "leagueId", reader),
          gamerName = gamerName ?: throw missingProperty("gamerName", "gamer", reader),
          gamerAvatar = gamerAvatar ?: throw missingProperty("gamerAvatar", "avatar", reader),
          points = points ?: throw missingProperty("points", "points", reader),
          starterPoints = starterPoints,
          position = position ?: throw missingProperty("position", "position", reader)
      )
    } else {
      // Looks up the constructor that takes the eight properties, an Int mask and the marker type.
      // Passing mask0 with bit 1 still set makes it use RankingDto's default for talentId, so the
      // placeholder 0 is ignored, and the trailing null fills the marker slot.
      val localConstructor: Constructor<RankingDto> = this.constructorCache ?:
          RankingDto::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
              String::class.java, Float::class.javaPrimitiveType, Float::class.javaObjectType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorCache = it }
      return localConstructor.newInstance(
          gamerId ?: throw missingProperty("gamerId", "gamerId", reader),
          talentId,
          leagueId ?: throw missingProperty("garviVikId", "leagueId", reader),
          gamerName ?: throw missingProperty("gamerName", "gamer", reader),
          gamerAvatar ?: throw missingProperty("gamerAvatar", "avatar", reader),
          points ?: throw missingProperty("points", "points", reader),
          starterPoints,
          position ?: throw missingProperty("position", "position", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Emits the keys in options order, and starter_points goes through nullableFloatAdapter so that
   * a null starterPoints is accepted.
   */
  override fun toJson(writer: JsonWriter, value: RankingDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gamerId")
    longAdapter.toJson(writer, value.gamerId)
    writer.name("talentId")
    longAdapter.toJson(writer, value.talentId)
    writer.name("leagueId")
    longAdapter.toJson(writer, value.garviVikId)
    writer.name("gamer")
    stringAdapter.toJson(writer, value.gamerName)
    writer.name("avatar")
    stringAdapter.toJson(writer, value.gamerAvatar)
    writer.name("points")
    floatAdapter.toJson(writer, value.points)
    writer.name("starter_points")
    nullableFloatAdapter.toJson(writer, value.starterPoints)
    writer.name("position")
    intAdapter.toJson(writer, value.position)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("RankingDto").append(')')
  }
}
