/*
 * Converts CompetitionStructure to and from a JSON object with three required keys using Moshi.
 * The constructor builds one delegate adapter per field. fromJson matches each key by its index in
 * the options list, passes the value to that key's delegate, and builds the object only after the
 * whole JSON object has been read. toJson writes the three keys in the same order through the same
 * delegates.
 */
package com.lanrirel.domain.data.local.model

import com.lanrirel.domain.model.StageType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * De-codificatore/Cofificatore di CompetitionStructure in formato Json.
 * */
internal class CompetitionStructureJsonAdapter constructor(moshi: Moshi) : JsonAdapter<CompetitionStructure>() {
    /**
     * The index order here drives the when branches in fromJson: 0 is currentStageType, 1 is
     * currentFixtureDay and 2 is listOfStages.
     */
    private val options = JsonReader.Options.of("currentStageType", "currentFixtureDay", "listOfStages")
    private val nullableStageTypeAdapter: JsonAdapter<StageType> =
        moshi.adapter(StageType::class.java, emptySet(), "currentStageType")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "currentFixtureDay")
    /**
     * Built with the parameterized type List<Stage> so that Moshi resolves an adapter for the list
     * elements.
     */
    private val listOfStageAdapter: JsonAdapter<List<CompetitionStructure.Stage>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            CompetitionStructure.Stage::class.java
        ),
        emptySet(),
        "listOfStages"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"CompetitionStructure"})"
    }

    override fun fromJson(reader: JsonReader): CompetitionStructure? {
        reader.beginObject()

        var currentStageType: StageType? = null
        var currentFixtureDay: Int? = null
        var listOfStages: List<CompetitionStructure.Stage>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a key that is present fails at once with
                    // unexpectedNull, instead of being treated as a missing key.
                    currentStageType = nullableStageTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currentStageType", "currentStageType", reader)
                }
                1 -> {
                    currentFixtureDay = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currentFixtureDay", "currentFixtureDay", reader)
                }
                2 -> {
                    listOfStages = listOfStageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("listOfStages", "listOfStages", reader)
                }
            }
        }

        reader.endObject()

        // A key that never appeared leaves its local variable null, so construction throws
        // missingProperty. When a key is repeated, the last value read wins.
        return CompetitionStructure(
            currentStageType ?: throw Util.missingProperty("currentStageType", "currentStageType", reader),
            currentFixtureDay ?: throw Util.missingProperty("currentFixtureDay", "currentFixtureDay", reader),
            listOfStages ?: throw Util.missingProperty("listOfStages", "listOfStages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CompetitionStructure?) {
        // Null is refused here; a caller that needs to write null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentStageType")
        nullableStageTypeAdapter.toJson(writer, value.currentStageType)
        writer.name("currentFixtureDay")
        intAdapter.toJson(writer, value.currentFixtureDay)
        writer.name("listOfStages")
        listOfStageAdapter.toJson(writer, value.listOfStages)
        writer.endObject()
    }
}
