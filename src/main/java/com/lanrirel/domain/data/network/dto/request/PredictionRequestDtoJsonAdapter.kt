package com.lanrirel.domain.data.network.dto.request

import D7.f_2
import D7.i_2
import D7.n_2
import D7.q_2

import E7.b_2

import V7.S_2

@Suppress("DEPRECATION")
class PredictionRequestDtoJsonAdapter(moshi: q_2) : f_2<PredictionRequestDto>() {

  /**
   * The position in this list picks the branch in b: setupId is 0 and value is 1.
   */
  private val options: i_2.a_2 = i_2.a_2.a("setupId",
      "value")

  private val intAdapter: f_2<Int> = moshi.f<Int>(Int::class.javaPrimitiveType,
      S_2.d(), "predictionId")

  private val stringAdapter: f_2<String> = moshi.f<String>(String::class.java,
      S_2.d(), "value")

  override fun toString(): String = "GeneratedJsonAdapter(" + "PredictionRequestDto" + ")"

  override fun b(reader: i_2): PredictionRequestDto {
    reader.d()

    var predictionId: Int? = null
    var value: String? = null

    while (reader.n()) {
      when (reader.v0(options)) {
        // Errors name the Kotlin property first and the JSON key second, e.g. predictionId and
        // setupId.
        0 -> predictionId = intAdapter.b(reader) ?: throw b_2.v(
            "predictionId", "setupId", reader)
        1 -> value = stringAdapter.b(reader) ?: throw b_2.v(
            "value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.z0()
          reader.A0()
        }
      }
    }
    reader.i()
    return PredictionRequestDto(
        predictionId = predictionId ?: throw b_2.n("predictionId", "setupId",
            reader),
        value = value ?: throw b_2.n("value__", "value", reader)
    )
  }

  override fun i(writer: n_2, value: PredictionRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.s("setupId")
    intAdapter.i(writer, value.predictionId)
    // Keys are always written in this order, and both are always present.
    writer.s("value")
    stringAdapter.i(writer, value.value)
    writer.k()
  }
}
