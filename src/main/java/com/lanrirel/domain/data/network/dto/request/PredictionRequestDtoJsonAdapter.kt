/*
 * Maps PredictionRequestDto to a JSON object in which the Kotlin predictionId travels under the
 * key setupId and value under value. fromJson collects both into nullable locals and skips any
 * other key. After endObject it builds the DTO, throwing a Moshi data error that names the missing
 * or null JSON key. toJson always writes setupId before value.
 */
package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


@Suppress("DEPRECATION")
class PredictionRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PredictionRequestDto>() {

  /**
   * The position in this list picks the branch in fromJson: setupId is 0 and value is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("setupId",
      "value")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "predictionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "value")

  override fun toString(): String = "GeneratedJsonAdapter(" + "PredictionRequestDto" + ")"

  override fun fromJson(reader: JsonReader): PredictionRequestDto {
    reader.beginObject()

    var predictionId: Int? = null
    var value: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> predictionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "predictionId", "setupId", reader)
        1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"setupId":7,"value":"x","note":1} yields PredictionRequestDto(predictionId = 7,
    // value = "x"), with note skipped by the -1 branch.
    return PredictionRequestDto(
        predictionId = predictionId ?: throw Util.missingProperty("predictionId", "setupId",
            reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  /**
   * A null DTO is rejected rather than written as JSON null; callers that need null must use the
   * nullSafe wrapper the message names.
   */
  override fun toJson(writer: JsonWriter, value: PredictionRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("setupId")
    intAdapter.toJson(writer, value.predictionId)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
