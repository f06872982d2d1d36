/*
 * Maps a JSON object with "player" and "talent" keys to TalentSoccerPlayerDto by delegating each
 * value to the adapter Moshi provides for its type. Nested objects are parsed entirely by those
 * adapters, so errors inside them surface from their reads. Both fields are mandatory: a null
 * value or a missing key raises an exception, and unknown keys are skipped.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class TalentSoccerPlayerDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TalentSoccerPlayerDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("player", "talent")

  /**
   * The property is soccerPlayer but the JSON key is "player"; the label passed here uses the
   * property name.
   */
  private val soccerPlayerAdapter: JsonAdapter<PredictionsFeedDto.MetaData.SoccerPlayer> =
      moshi.adapter(PredictionsFeedDto.MetaData.SoccerPlayer::class.java, emptySet(),
      "soccerPlayer")

  private val talentAdapter: JsonAdapter<TalentDto> = moshi.adapter(TalentDto::class.java,
      emptySet(), "talent")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): TalentSoccerPlayerDto {
    var soccerPlayer: PredictionsFeedDto.MetaData.SoccerPlayer? = null
    var talent: TalentDto? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages carry both names, soccerPlayer and player.
        0 -> soccerPlayer = soccerPlayerAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("soccerPlayer", "player", reader)
        1 -> talent = talentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("talent", "talent",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For an object holding only {"talent":{...}}, this fails on soccerPlayer before talent is
    // checked.
    return TalentSoccerPlayerDto(
        soccerPlayer = soccerPlayer ?: throw Util.missingProperty("soccerPlayer", "player", reader),
        talent = talent ?: throw Util.missingProperty("talent", "talent", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: TalentSoccerPlayerDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("player")
    soccerPlayerAdapter.toJson(writer, value.soccerPlayer)
    writer.name("talent")
    talentAdapter.toJson(writer, value.talent)
    writer.endObject()
  }

  /**
   * 43 is 21 + 21 + 1 characters.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TalentSoccerPlayerDto").append(')') }
}
