/*
 * Moshi JSON adapter for PredictionOutputModel. It reads key "a" as the prediction set and key "b"
 * as the category, skips unknown names, and always writes both keys. Because the set has a default
 * value, a bitmask records whether "a" was present. When it was, the primary constructor is called
 * directly. Otherwise the synthetic defaults constructor is looked up by reflection once and then
 * cached.
 */
package com.lanrirel.domain.data.local.model

import com.lanrirel.domain.model.PredictionCategory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PredictionOutputModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PredictionOutputModel>() {
    /**
     * selectName returns the index into this list, so 0 means "a", 1 means "b", and -1 means any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("a",
            "b")

    private val setOfPredictionsAdapter: JsonAdapter<Set<PredictionOutputModel.PredictionOutput>> =
            moshi.adapter(Types.newParameterizedType(Set::class.java,
            PredictionOutputModel.PredictionOutput::class.java), emptySet(), "setOfPredictions")

    private val predictionCategoryAdapter: JsonAdapter<PredictionCategory> =
            moshi.adapter(PredictionCategory::class.java, emptySet(), "predictionCategory")

    /**
     * Volatile, so a constructor cached on one thread is visible to others. It is looked up only
     * when a read lacks "a".
     */
    @Volatile
    private var constructorRef: Constructor<PredictionOutputModel>? = null

    override fun fromJson(reader: JsonReader): PredictionOutputModel {
        reader.beginObject()
        var setOfPredictions: Set<PredictionOutputModel.PredictionOutput>? = null
        var predictionCategory: PredictionCategory? = null
        // Starts with every bit set. Bit 0 is cleared once "a" is read. A set bit tells the
        // defaults constructor to use that parameter's default, so JSON with only "b" leaves the
        // mask at -1 and yields an empty prediction set.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for "a" throws instead of falling back to the default.
                    setOfPredictions = setOfPredictionsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("setOfPredictions", "a", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                // The category has no default, so it has no mask bit, and a missing "b" only
                // throws after the whole object is read.
                1 -> predictionCategory = predictionCategoryAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("predictionCategory", "b", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe as an Int is -2, meaning only bit 0 is cleared, so "a" was present.
        if (mask == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PredictionOutputModel(
                setOfPredictions!!,
                predictionCategory ?: throw Util.missingProperty("predictionCategory", "b", reader)
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<PredictionOutputModel> =
                this.constructorRef ?:
                PredictionOutputModel::class.java.getDeclaredConstructor(
                Set::class.java, PredictionCategory::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // setOfPredictions is null here, and the set bit 0 makes the constructor substitute the
        // default empty set. The final null fills the marker parameter.
        return localConstructor.newInstance(
            setOfPredictions,
            predictionCategory ?: throw Util.missingProperty("predictionCategory", "b", reader),
            mask,
            /* DefaultConstructorMarker */ null)
    }

    override fun toJson(writer: JsonWriter, value: PredictionOutputModel?) {
        // A null value throws, so callers that need null must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("a")
        setOfPredictionsAdapter.toJson(writer, value.setOfPredictions)
        writer.name("b")
        predictionCategoryAdapter.toJson(writer, value.predictionCategory)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("PredictionOutputModel").append(')') }
}
