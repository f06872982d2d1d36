/*
 * Converts PredictionOutputModel.PredictionOutput to and from a JSON object keyed "c" to "h".
 * fromJson reads each key once into a local and clears a bit of mask0 for each of "f", "g" and
 * "h", whose parameters may fall back to defaults. It then calls the plain constructor when all
 * three were seen, or otherwise the synthetic defaults constructor, which it finds by reflection
 * and caches in constructorRef. toJson writes all six keys in a fixed order.
 */
package com.lanrirel.domain.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import com.lanrirel.domain.model.PredictionType

import java.lang.reflect.Constructor

class PredictionOutputModel_PredictionOutputJsonAdapter(moshi: Moshi) :
    JsonAdapter<PredictionOutputModel.PredictionOutput>() {
    /**
     * Each name's index is the selectName branch in fromJson: 0 "c" predictionId, 1 "d" type, 2
     * "e" output, 3 "f" input, 4 "g" points, 5 "h" isCalculated. Reordering this list changes
     * which key each branch reads.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("c", "d", "e", "f", "g", "h")

    private val predictionIdAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "predictionId"
    )

    private val typeAdapter: JsonAdapter<PredictionType> = moshi.adapter(
        PredictionType::class.java,
        emptySet(),
        "type"
    )

    /**
     * Also reads and writes the "f" input list, which has the same type.
     */
    private val outputAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Int::class.javaObjectType
        ),
        emptySet(),
        "output"
    )

    private val pointsAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType!!,
        emptySet(),
        "points"
    )

    private val isCalculatedAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isCalculted"
    )

    /**
     * Looked up only when one of "f", "g" or "h" is missing, then reused; it is volatile so a
     * reference stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<PredictionOutputModel.PredictionOutput>? = null

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("PredictionOutputModel.PredictionOutput").append(')')
    }

    override fun fromJson(reader: JsonReader): PredictionOutputModel.PredictionOutput {
        reader.beginObject()
        // All bits start set. A bit still set after the loop tells the defaults constructor to
        // ignore the passed value and use that parameter's default instead.
        var mask0 = -1
        var predictionId: Int? = null
        var type: PredictionType? = null
        var _output: List<Int>? = null
        var _input: List<Int>? = null
        var points: Float = 0.0f
        var isCalculted: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null fails here with unexpectedNull, while a key that never appears
                // fails after the loop with missingProperty.
                0 -> predictionId = predictionIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("predictionId", "c", reader)

                1 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "d", reader)

                2 -> _output = outputAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("output", "e", reader)

                3 -> {
                    _input = outputAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("input", "f", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    points = pointsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("points", "g", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    isCalculted = isCalculatedAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isCalculted", "h", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Example: reading all six keys clears bits 3, 4 and 5, giving 0xffffffc7 and the direct
        // constructor. Omitting "g" leaves bit 4 set, so mask0 is 0xffffffd7 and the reflective
        // path applies the default for points.
        return if (mask0 == 0xffffffc7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PredictionOutputModel.PredictionOutput(
                predictionId = predictionId ?: throw Util.missingProperty("predictionId", "c", reader),
                type = type ?: throw Util.missingProperty("type", "d", reader),
                output = _output ?: throw Util.missingProperty("output", "e", reader),
                input = _input as List<Int>,
                points = points,
                isCalculated = isCalculted
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef = this.constructorRef ?:
            (PredictionOutputModel.PredictionOutput::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType!!, PredictionType::class.java,
                List::class.java, List::class.java, Float::class.javaPrimitiveType!!,
                Boolean::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it })
            // mask0 and the null marker fill the synthetic constructor's trailing Int and
            // DefaultConstructorMarker parameters.
            localConstructorRef.newInstance(
                predictionId ?: throw Util.missingProperty("predictionId", "c", reader),
                type ?: throw Util.missingProperty("type", "d", reader),
                _output ?: throw Util.missingProperty("output", "e", reader),
                _input,
                points,
                isCalculted,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PredictionOutputModel.PredictionOutput?) {
        // Null is rejected rather than written; callers must wrap the adapter with nullSafe() to
        // emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("c")
        predictionIdAdapter.toJson(writer, value_.predictionId)
        writer.name("d")
        typeAdapter.toJson(writer, value_.type)
        writer.name("e")
        outputAdapter.toJson(writer, value_.output)
        writer.name("f")
        outputAdapter.toJson(writer, value_.input)
        writer.name("g")
        pointsAdapter.toJson(writer, value_.points)
        writer.name("h")
        isCalculatedAdapter.toJson(writer, value_.isCalculated)
        writer.endObject()
    }
}
