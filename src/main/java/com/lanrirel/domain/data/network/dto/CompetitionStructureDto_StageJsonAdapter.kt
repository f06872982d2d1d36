/*
 * Converts CompetitionStructureDto.Stage to and from JSON while keeping the default of 1 for
 * matchNumbers. A bitmask records whether matchNumbers appeared. If it did, the normal constructor
 * runs. Otherwise Kotlin's synthetic defaults constructor is fetched by reflection, cached in
 * constructorRef and given the mask so it fills in the default.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompetitionStructureDto_StageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompetitionStructureDto.Stage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("stageType", "matchDays",
      "matchNumbers")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "stageType")

  /**
   * Volatile so a cached constructor is seen across threads; a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CompetitionStructureDto.Stage>? = null

  override fun fromJson(reader: JsonReader): CompetitionStructureDto.Stage {
    var stageType: Int? = null
    var totalFixtureDays: Int? = null
    // Zero is only a placeholder; when the key is absent the defaults constructor ignores it and
    // uses 1.
    var matchNumbers: Int? = 0
    // Bit 2 cleared means matchNumbers was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> stageType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stageType",
            "stageType", reader)
        1 -> totalFixtureDays = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalFixtureDays", "matchDays", reader)
        2 -> {
          matchNumbers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchNumbers",
              "matchNumbers", reader)
          // 0xfffffffb is -1 with bit 2 cleared; bit 2 maps to matchNumbers as the third
          // constructor parameter.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"stageType":1,"matchDays":38} leaves mask0 at -1, so the reflective branch runs.
    // Adding "matchNumbers":2 makes mask0 equal 0xfffffffb, which takes this direct branch.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CompetitionStructureDto.Stage(
          stageType = stageType ?: throw Util.missingProperty("stageType", "stageType", reader),
          totalFixtureDays = totalFixtureDays ?: throw Util.missingProperty("totalFixtureDays",
              "matchDays", reader),
          matchNumbers = matchNumbers as Int
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<CompetitionStructureDto.Stage> = this.constructorRef
          ?: CompetitionStructureDto.Stage::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required fields still throw missingProperty on this path; only matchNumbers may be absent.
      return localConstructor.newInstance(
          stageType ?: throw Util.missingProperty("stageType", "stageType", reader),
          totalFixtureDays ?: throw Util.missingProperty("totalFixtureDays", "matchDays", reader),
          matchNumbers,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CompetitionStructureDto.Stage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stageType")
    intAdapter.toJson(writer, value.stageType)
    writer.name("matchDays")
    intAdapter.toJson(writer, value.totalFixtureDays)
    // matchNumbers is always written, even when it holds the default, so reading the output back
    // goes through the direct constructor.
    writer.name("matchNumbers")
    intAdapter.toJson(writer, value.matchNumbers)
    writer.endObject()
  }

  /**
   * 51 is the exact length: 21 for the prefix, 29 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CompetitionStructureDto.Stage").append(')')
  }
}
