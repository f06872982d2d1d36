/*
 * Converts CompetitionStructureDto to and from JSON. It reads the two int keys itself and hands
 * the structure array to a list adapter that decodes each element as a Stage. The DTO is built
 * only once the object closes.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CompetitionStructureDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompetitionStructureDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("currentStageType",
      "currentMatchDay", "structure")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "currentStageType")

  /**
   * Built from the parameterized type List<Stage>, so Moshi supplies the element adapter for
   * Stage; an empty array gives an empty list.
   */
  private val listOfStagesAdapter: JsonAdapter<List<CompetitionStructureDto.Stage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CompetitionStructureDto.Stage::class.java), emptySet(), "listOfStages")

  override fun fromJson(reader: JsonReader): CompetitionStructureDto {
    var currentStageType: Int? = null
    var currentFixtureDay: Int? = null
    var listOfStages: List<CompetitionStructureDto.Stage>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices 0 to 2 follow the options order; -1 marks an unlisted key, which is skipped
      // together with its value.
      when (reader.selectName(options)) {
        0 -> currentStageType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentStageType",
            "currentStageType", reader)
        1 -> currentFixtureDay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentFixtureDay",
            "currentMatchDay", reader)
        // A null structure fails here, while a missing one fails below with missingProperty naming
        // the JSON key structure.
        2 -> listOfStages = listOfStagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listOfStages",
            "structure", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CompetitionStructureDto(
        currentStageType = currentStageType ?: throw Util.missingProperty("currentStageType",
            "currentStageType", reader),
        currentFixtureDay = currentFixtureDay ?: throw Util.missingProperty("currentFixtureDay",
            "currentMatchDay", reader),
        listOfStages = listOfStages ?: throw Util.missingProperty("listOfStages", "structure",
            reader)
    )
  }

  /**
   * Null values are rejected; wrap this adapter with nullSafe to allow them.
   */
  override fun toJson(writer: JsonWriter, value: CompetitionStructureDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentStageType")
    intAdapter.toJson(writer, value.currentStageType)
    writer.name("currentMatchDay")
    intAdapter.toJson(writer, value.currentFixtureDay)
    writer.name("structure")
    listOfStagesAdapter.toJson(writer, value.listOfStages)
    writer.endObject()
  }

  /**
   * 45 is the exact length: 21 for the prefix, 23 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CompetitionStructureDto").append(')')
  }
}
