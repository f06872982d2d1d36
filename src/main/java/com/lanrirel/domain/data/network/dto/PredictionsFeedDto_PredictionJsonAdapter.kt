/*
 * Converts one prediction object between JSON and PredictionsFeedDto.Prediction using Moshi,
 * matching each JSON key to a constructor argument. fromJson reads keys in any order into local
 * variables, checks that required values are present and not null, and builds the object either
 * through the plain constructor or through the Kotlin default-arguments constructor. Which one it
 * uses depends on mask0, which records whether "customPoints" appeared. toJson writes every
 * property back under the same JSON names in a fixed order. The only shared state is the cached
 * reflective constructor.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

class PredictionsFeedDto_PredictionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PredictionsFeedDto.Prediction>() {
  /**
   * Each key's position in this list is the index that selectName returns, so the when branches in
   * fromJson (0 for "id" through 16 for "range") must stay in this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "typeId", "categoryId",
      "points", "groupTitle", "title", "description", "calculated", "calendarStartDateLong",
      "calendarId", "end", "input", "result", "enabled", "customPoints", "choices", "range")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "predictionId")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "points")

  /**
   * groupTitleAdapter and titleAdapter are both plain String adapters. groupTitleAdapter is used
   * for the optional strings groupTitle, result and range, and their nulls are kept. titleAdapter
   * is used for title and description, where fromJson rejects null.
   */
  private val groupTitleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "groupTitle")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "calculated")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "startDate")

  private val intListAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "input")

  private val customPointsAdapter: JsonAdapter<Map<String, Float>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Float::class.javaObjectType), emptySet(), "customPoints")

  /**
   * Uses the boxed Integer type so that "choices" can be read and written as null, unlike
   * intAdapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "choices")

  /**
   * The defaults constructor is looked up once and then reused. If two threads race, each finds an
   * equal constructor, so the repeated lookup only costs time.
   */
  @Volatile
  private var cachedConstructor: Constructor<PredictionsFeedDto.Prediction>? = null

  override fun fromJson(reader: JsonReader): PredictionsFeedDto.Prediction {
    var predictionId: Int? = null
    var typeId: Int? = null
    var categoryId: Int? = null
    var points: Float? = null
    var groupTitle: String? = null
    var title: String? = null
    var description: String? = null
    var calculated: Boolean? = null
    var startDate: Long? = null
    var matchId: Int? = null
    var endDate: Long? = null
    var input: List<Int>? = null
    var result: String? = null
    var enabled: Boolean? = null
    var customPoints: Map<String, Float>? = null
    var choices: Int? = null
    var range: String? = null
    // All bits start set. Bit 14 (0x4000) lines up with customPoints as the fifteenth constructor
    // argument, and it is cleared only when that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped. If a key repeats, its last value wins because the
      // variable is simply reassigned.
      when (reader.selectName(options)) {
        0 -> {
          // unexpectedNull handles a key that is present with a null value. missingProperty,
          // further down, handles a key that never appeared. Both errors name the Kotlin property
          // and the JSON key.
          predictionId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("predictionId", "id", reader)
        }
        1 -> {
          typeId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("typeId", "typeId", reader)
        }
        2 -> {
          categoryId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("categoryId", "categoryId", reader)
        }
        3 -> {
          points = floatAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("points", "points", reader)
        }
        // groupTitle has no null check, so both an explicit null and an absent key leave it null.
        4 -> groupTitle = groupTitleAdapter.fromJson(reader)
        5 -> {
          title = titleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("title", "title", reader)
        }
        6 -> {
          description = titleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("description", "description", reader)
        }
        7 -> {
          calculated = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("calculated", "calculated", reader)
        }
        8 -> {
          startDate = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("startDate", "calendarStartDateLong", reader)
        }
        9 -> {
          matchId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("matchId", "calendarId", reader)
        }
        10 -> {
          endDate = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("endDate", "end", reader)
        }
        11 -> {
          input = intListAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("input", "input", reader)
        }
        12 -> result = groupTitleAdapter.fromJson(reader)
        13 -> {
          enabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("enabled", "enabled", reader)
        }
        14 -> {
          customPoints = customPointsAdapter.fromJson(reader)
          // customPoints is optional. Make sure it doesn't cause a missing parameter.
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> choices = nullableIntAdapter.fromJson(reader)
        16 -> range = groupTitleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of 0xffffbfff means customPoints was present, so the plain constructor can take every
    // argument. If the mask is still -1, the key was absent, and the defaults constructor is
    // needed so that Kotlin supplies customPoints's declared default.
    if (mask0 == 0xffffbfff.toInt()) {
      return PredictionsFeedDto.Prediction(
        predictionId = predictionId ?: throw Util.missingProperty("predictionId", "id", reader),
        typeId = typeId ?: throw Util.missingProperty("typeId", "typeId", reader),
        categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
        points = points ?: throw Util.missingProperty("points", "points", reader),
        groupTitle = groupTitle,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        calculated = calculated ?: throw Util.missingProperty("calculated", "calculated", reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "calendarStartDateLong",
            reader),
        matchId = matchId ?: throw Util.missingProperty("matchId", "calendarId", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "end", reader),
        input = input ?: throw Util.missingProperty("input", "input", reader),
        result = result,
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        customPoints = customPoints,
        choices = choices,
        range = range
      )
    } else {
      // The parameter types are the 17 property types, then an int bit mask, then the marker type.
      // Kotlin uses a parameter's default only where its mask bit is set and that parameter
      // declares a default, so the other set bits have no effect.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = cachedConstructor ?:
          PredictionsFeedDto.Prediction::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Float::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, List::class.java, String::class.java, Boolean::class.javaPrimitiveType, Map::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }

      // The required values are checked here the same way as in the plain branch. mask0 (-1) is
      // passed as the mask, and null is passed for the marker argument.
      return localConstructor.newInstance(predictionId ?: throw Util.missingProperty("predictionId",
          "id", reader), typeId ?: throw Util.missingProperty("typeId", "typeId", reader),
          categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
          points ?: throw Util.missingProperty("points", "points", reader), groupTitle, title ?:
          throw Util.missingProperty("title", "title", reader), description ?:
          throw Util.missingProperty("description", "description", reader), calculated ?:
          throw Util.missingProperty("calculated", "calculated", reader), startDate ?:
          throw Util.missingProperty("startDate", "calendarStartDateLong", reader), matchId ?:
          throw Util.missingProperty("matchId", "calendarId", reader), endDate ?:
          throw Util.missingProperty("endDate", "end", reader), input ?:
          throw Util.missingProperty("input", "input", reader), result, enabled ?:
          throw Util.missingProperty("enabled", "enabled", reader), customPoints, choices, range,
          mask0, null)
    }
  }

  /**
   * A null value is rejected. Wrapping the adapter with nullSafe() makes it write a JSON null
   * instead.
   */
  override fun toJson(writer: JsonWriter, value_: PredictionsFeedDto.Prediction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including the optional ones, using the same JSON names that fromJson
    // reads. For example, startDate is written as "calendarStartDateLong" and matchId as
    // "calendarId".
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.predictionId)
    writer.name("typeId")
    intAdapter.toJson(writer, value_.typeId)
    writer.name("categoryId")
    intAdapter.toJson(writer, value_.categoryId)
    writer.name("points")
    floatAdapter.toJson(writer, value_.points)
    writer.name("groupTitle")
    groupTitleAdapter.toJson(writer, value_.groupTitle)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("description")
    titleAdapter.toJson(writer, value_.description)
    writer.name("calculated")
    booleanAdapter.toJson(writer, value_.calculated)
    writer.name("calendarStartDateLong")
    longAdapter.toJson(writer, value_.startDate)
    writer.name("calendarId")
    intAdapter.toJson(writer, value_.matchId)
    writer.name("end")
    longAdapter.toJson(writer, value_.endDate)
    writer.name("input")
    intListAdapter.toJson(writer, value_.input)
    writer.name("result")
    groupTitleAdapter.toJson(writer, value_.result)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("customPoints")
    customPointsAdapter.toJson(writer, value_.customPoints)
    writer.name("choices")
    nullableIntAdapter.toJson(writer, value_.choices)
    writer.name("range")
    groupTitleAdapter.toJson(writer, value_.range)
    writer.endObject()
  }

  /**
   * The capacity matches the exact length of the appended text (21 + 29 + 1 = 51), so the builder
   * never has to grow.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("PredictionsFeedDto.Prediction").append(')') }
}
