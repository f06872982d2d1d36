/*
 * Converts between JSON objects and PredictionsFeedDto.MetaData.SoccerPlayer values with Moshi.
 * fromJson reads the keys in one pass and routes each through a key table to a delegate adapter.
 * It checks for missing values only after the object is closed. toJson writes the eight keys back
 * in table order. Six properties are required and non-null, while events and active accept being
 * absent or null.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class PredictionsFeedDto_MetaData_SoccerPlayerJsonAdapter(moshi: Moshi) :
    JsonAdapter<PredictionsFeedDto.MetaData.SoccerPlayer>() {
  /**
   * These indexes match the when branches in fromJson. The JSON key is "multipler", and it is read
   * into and written from the multiplier property, so both sides must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "image", "multipler", "bonus", "role",
      "events", "active")

  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "soccerPlayerId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "soccerPlayerName")

  /**
   * This adapter is shared by multiplier and bonus.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "multiplier")

  /**
   * The list is requested from the Moshi instance as a parameterized List of SoccerPlayerEvent.
   * Each element is therefore decoded by whatever adapter that instance supplies for
   * SoccerPlayerEvent.
   */
  private val eventsAdapter:
      JsonAdapter<List<PredictionsFeedDto.MetaData.SoccerPlayer.SoccerPlayerEvent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PredictionsFeedDto.MetaData.SoccerPlayer.SoccerPlayerEvent::class.java), emptySet(), "events")

  /**
   * It is requested for the boxed Int type, so a null active value is kept as null instead of
   * being rejected.
   */
  private val activeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "active")

  override fun fromJson(reader: JsonReader): PredictionsFeedDto.MetaData.SoccerPlayer {
    reader.beginObject()
    var soccerPlayerId: Int? = null
    var soccerPlayerName: String? = null
    var soccerPlayerImage: String? = null
    var multiplier: Float? = null
    var bonus: Float? = null
    var roleCode: String? = null
    var events: List<PredictionsFeedDto.MetaData.SoccerPlayer.SoccerPlayerEvent>? = null
    var active: Int? = null
    // Keys may arrive in any order, and a repeated key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> soccerPlayerId = integerAdapter.fromJson(reader) ?: throw unexpectedNull("soccerPlayerId",
            "id", reader)
        1 -> soccerPlayerName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "soccerPlayerName", "name", reader)
        2 -> soccerPlayerImage = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "soccerPlayerImage", "image", reader)
        3 -> multiplier = floatAdapter.fromJson(reader) ?: throw unexpectedNull("multiplier",
            "multipler", reader)
        4 -> bonus = floatAdapter.fromJson(reader) ?: throw unexpectedNull("bonus", "bonus", reader)
        5 -> roleCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("roleCode", "role",
            reader)
        // There is no null check here, so an absent or null events value leaves events as null,
        // while an empty array gives an empty list.
        6 -> events = eventsAdapter.fromJson(reader)
        7 -> active = activeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // This drops the unknown key together with its whole value, whether nested or not.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required properties are checked in constructor order. If both "id" and "name" are missing,
    // the error names soccerPlayerId and id.
    return PredictionsFeedDto.MetaData.SoccerPlayer(
        soccerPlayerId = soccerPlayerId ?: throw missingProperty("soccerPlayerId", "id", reader),
        soccerPlayerName = soccerPlayerName ?: throw missingProperty("soccerPlayerName", "name",
            reader),
        soccerPlayerImage = soccerPlayerImage ?: throw missingProperty("soccerPlayerImage",
            "image", reader),
        multiplier = multiplier ?: throw missingProperty("multiplier", "multipler", reader),
        bonus = bonus ?: throw missingProperty("bonus", "bonus", reader),
        roleCode = roleCode ?: throw missingProperty("roleCode", "role", reader),
        events = events,
        active = active
    )
  }

  override fun toJson(writer: JsonWriter, value_: PredictionsFeedDto.MetaData.SoccerPlayer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    integerAdapter.toJson(writer, value_.soccerPlayerId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.soccerPlayerName)
    writer.name("image")
    stringAdapter.toJson(writer, value_.soccerPlayerImage)
    writer.name("multipler")
    floatAdapter.toJson(writer, value_.multiplier)
    writer.name("bonus")
    floatAdapter.toJson(writer, value_.bonus)
    writer.name("role")
    stringAdapter.toJson(writer, value_.roleCode)
    writer.name("events")
    // A null events list is passed to the delegate unchanged.
    eventsAdapter.toJson(writer, value_.events)
    writer.name("active")
    activeAdapter.toJson(writer, value_.active)
    writer.endObject()
  }

  /**
   * 62 is 21 characters for "GeneratedJsonAdapter(", 40 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(62) {
    append("GeneratedJsonAdapter(").append("PredictionsFeedDto.MetaData.SoccerPlayer").append(')')
  }
}
