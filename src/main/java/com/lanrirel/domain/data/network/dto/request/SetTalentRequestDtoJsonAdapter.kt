/*
 * Maps SetTalentRequestDto to a JSON object with the keys talentId and gamerId, the latter filling
 * the Kotlin field playerId. One primitive Long adapter reads and writes both values. fromJson
 * skips unknown keys and builds the DTO after endObject, throwing a Moshi data error that names
 * the missing JSON key.
 */
package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


@Suppress("DEPRECATION")
class SetTalentRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SetTalentRequestDto>() {

  /**
   * Index 1 is gamerId, which fills playerId in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("talentId", "gamerId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "talentId")

  override fun toString(): String = "GeneratedJsonAdapter(" + "SetTalentRequestDto" + ")"

  override fun fromJson(reader: JsonReader): SetTalentRequestDto {
    reader.beginObject()

    var talentId: Long? = null
    var playerId: Long? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> talentId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("talentId",
            "talentId", reader)
        1 -> playerId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playerId", "gamerId",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"gamerId":5,"talentId":2} gives talentId 2 and playerId 5, because the branches
    // follow key names, not their order in the input.
    return SetTalentRequestDto(
        talentId = talentId ?: throw Util.missingProperty("talentId", "talentId", reader),
        playerId = playerId ?: throw Util.missingProperty("playerId", "gamerId", reader)
    )
  }

  /**
   * A null DTO throws here instead of being written as JSON null; the message points to nullSafe
   * for callers that need it.
   */
  override fun toJson(writer: JsonWriter, value: SetTalentRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("talentId")
    longAdapter.toJson(writer, value.talentId)
    writer.name("gamerId")
    longAdapter.toJson(writer, value.playerId)
    writer.endObject()
  }
}
