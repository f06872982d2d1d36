/*
 * Converts PredictionsFeedDto to and from a JSON object holding a metaData object and a
 * predictions array. Each part goes to a delegate obtained from the Moshi instance once at
 * construction, so element decoding depends on the adapters that instance resolves for MetaData
 * and Prediction.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PredictionsFeedDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PredictionsFeedDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "metaData",
        "predictions"
    )

    private val metaDataAdapter: JsonAdapter<PredictionsFeedDto.MetaData> =
        moshi.adapter(PredictionsFeedDto.MetaData::class.java, kotlin.collections.emptySet(), "metadata")

    /**
     * The delegate is requested for the full parameterized type List<Prediction>, so one adapter
     * walks the array and decodes every element.
     */
    private val listOfPredictionsAdapter: JsonAdapter<List<PredictionsFeedDto.Prediction>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PredictionsFeedDto.Prediction::class.java),
            kotlin.collections.emptySet(), "listOfPredictions")

    override fun fromJson(reader: JsonReader): PredictionsFeedDto {
        var metaData: PredictionsFeedDto.MetaData? = null
        var listOfPredictions_: List<PredictionsFeedDto.Prediction>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both keys must be present and non-null; a null value throws here, a missing key
                // throws only after endObject, and unrecognised keys are skipped.
                0 -> metaData = metaDataAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                "metadata", "metaData", reader)
                1 -> listOfPredictions_ = listOfPredictionsAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                "listOfPredictions", "predictions", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The wire name metaData maps to the Kotlin parameter metadata, which is why the error
        // messages carry both spellings.
        return PredictionsFeedDto(
                metadata = metaData ?: throw com.squareup.moshi.internal.Util.missingProperty("metadata", "metaData",
                reader),
                listOfPredictions = listOfPredictions_ ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "listOfPredictions", "predictions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PredictionsFeedDto?) {
        // Null input throws instead of producing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("metaData")
        metaDataAdapter.toJson(writer, value_.metadata)
        writer.name("predictions")
        listOfPredictionsAdapter.toJson(writer, value_.listOfPredictions)
        writer.endObject()
    }

    /**
     * 40 equals 21 prefix characters plus 18 for PredictionsFeedDto plus the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("PredictionsFeedDto")
        append(')')
    }
}
