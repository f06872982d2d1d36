/*
 * Converts PredictionPlayedDto to and from a JSON object with keys setupId, value, points and
 * calculated. fromJson matches each name against a fixed option table, hands the value to a
 * per-type delegate taken from the Moshi instance at construction, and builds the DTO only after
 * the object is closed. toJson writes the same four keys through the same delegates, so both
 * directions share one wire format.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PredictionPlayedDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PredictionPlayedDto>() {
    /**
     * The index order here is what selectName returns, so it must stay in step with the 0 to 3
     * branches below and the field each one fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "setupId",
        "value",
        "points",
        "calculated"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(),
        "predictionId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(),
        "value")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
        kotlin.collections.emptySet(), "points")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        kotlin.collections.emptySet(), "isCalculated")

    override fun fromJson(reader: JsonReader): PredictionPlayedDto {
        var predictionId: Int? = null
        var value_: String? = null
        var points: Float? = null
        var isCalculated: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any key fails at once, while a key that never appears
                // fails later at construction; a repeated key overwrites the earlier value.
                0 -> predictionId = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                "predictionId", "setupId", reader)
                1 -> value_ = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                "value__", "value", reader)
                2 -> points = floatAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                "points", "points", reader)
                3 -> isCalculated = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                "isCalculated", "calculated", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four keys are required:
        // {"setupId":3,"value":"2-1","points":1.5,"calculated":true,"x":0} yields
        // PredictionPlayedDto(3, "2-1", 1.5f, true) with x skipped, but dropping "points" throws
        // here.
        return PredictionPlayedDto(
                predictionId = predictionId ?: throw com.squareup.moshi.internal.Util.missingProperty("predictionId",
                "setupId", reader),
                value = value_ ?: throw com.squareup.moshi.internal.Util.missingProperty("value__", "value", reader),
                points = points ?: throw com.squareup.moshi.internal.Util.missingProperty("points", "points", reader),
                isCalculated = isCalculated ?: throw com.squareup.moshi.internal.Util.missingProperty("isCalculated",
                "calculated", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PredictionPlayedDto?) {
        if (value_ == null) {
            // Null is rejected rather than written as JSON null; callers needing that must use the
            // nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("setupId")
        intAdapter.toJson(writer, value_.predictionId)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("points")
        floatAdapter.toJson(writer, value_.points)
        writer.name("calculated")
        booleanAdapter.toJson(writer, value_.isCalculated)
        writer.endObject()
    }

    /**
     * The capacity 41 is the exact result length: 21 prefix characters, 19 for the class name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("PredictionPlayedDto")
        append(')')
    }
}
