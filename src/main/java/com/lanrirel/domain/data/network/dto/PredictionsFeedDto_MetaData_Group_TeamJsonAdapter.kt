/*
 * Converts PredictionsFeedDto.MetaData.Group.Team to and from a JSON object with id, name, logo
 * and players. Unlike the other DTO adapters here, players is optional: fromJson records in a bit
 * mask whether it was read and then picks either the plain constructor or a reflective defaults
 * constructor. That reflective constructor is looked up on first need and kept in constructorRef
 * for later calls.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PredictionsFeedDto_MetaData_Group_TeamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PredictionsFeedDto.MetaData.Group.Team>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "logo", "players")

  private val teamIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      kotlin.collections.emptySet(), "teamId")

  /**
   * One String delegate serves both name and logo, since both decode as plain non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "teamName")

  private val listOfSoccerPlayersAdapter:
      JsonAdapter<List<PredictionsFeedDto.MetaData.SoccerPlayer>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PredictionsFeedDto.MetaData.SoccerPlayer::class.java),
      kotlin.collections.emptySet(), "listOfSoccerPlayers")

  // Cached synthetic constructor that fills in default parameter values.
  @Volatile
  private var constructorRef: Constructor<PredictionsFeedDto.MetaData.Group.Team>? = null

  override fun fromJson(reader: JsonReader): PredictionsFeedDto.MetaData.Group.Team {
    var teamId: Int? = null
    var teamName: String? = null
    var teamImage: String? = null
    var listOfSoccerPlayers_: List<PredictionsFeedDto.MetaData.SoccerPlayer>? = null
    // Starting at -1 sets every bit, meaning every defaultable parameter still needs its default;
    // only bit 3, for listOfSoccerPlayers, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> teamId = teamIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId", "id",
            reader)
        1 -> teamName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamName", "name",
            reader)
        // logo has no default, so a null or missing logo fails just like id and name.
        2 -> teamImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamImage", "logo",
            reader)
        3 -> {
          listOfSoccerPlayers_ = listOfSoccerPlayersAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("listOfSoccerPlayers", "players", reader)
          // Clear bit 3: listOfSoccerPlayers was read, so its default is not needed.
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // After players is read, mask0 is -1 and not 8, which is -9, exactly the value tested; if
    // players was absent the mask stays -1 and the else branch runs.
    if (mask0 == (1 shl 3).inv()) {
      // Every parameter with a default was read, so the primary constructor is used.
      return PredictionsFeedDto.MetaData.Group.Team(
          teamId = teamId ?: throw Util.missingProperty("teamId", "id", reader),
          teamName = teamName ?: throw Util.missingProperty("teamName", "name", reader),
          teamImage = teamImage ?: throw Util.missingProperty("teamImage", "logo", reader),
          listOfSoccerPlayers = listOfSoccerPlayers_ as List<PredictionsFeedDto.MetaData.SoccerPlayer>
      )
    } else {
      // Otherwise the synthetic defaults constructor is invoked with the mask.
      val localConstructor: Constructor<PredictionsFeedDto.MetaData.Group.Team> =
          this.constructorRef ?: PredictionsFeedDto.MetaData.Group.Team::class.java.getDeclaredConstructor(
              Int::class.javaPrimitiveType, String::class.java, String::class.java, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The defaults constructor takes the four values, then the mask, then a marker slot passed
      // as null; with bit 3 set it disregards the null listOfSoccerPlayers_ and uses the declared
      // default, so {"id":7,"name":"B","logo":"x.png"} still builds a Team while id, name and logo
      // stay required.
      return localConstructor.newInstance(
          teamId ?: throw Util.missingProperty("teamId", "id", reader),
          teamName ?: throw Util.missingProperty("teamName", "name", reader),
          teamImage ?: throw Util.missingProperty("teamImage", "logo", reader),
          listOfSoccerPlayers_,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PredictionsFeedDto.MetaData.Group.Team?) {
    // Null input throws rather than writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // players is always written, including a defaulted list, so decoding then encoding a team adds
    // a players key it may not have had.
    writer.beginObject()
    writer.name("id")
    teamIdAdapter.toJson(writer, value_.teamId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.teamName)
    writer.name("logo")
    stringAdapter.toJson(writer, value_.teamImage)
    writer.name("players")
    listOfSoccerPlayersAdapter.toJson(writer, value_.listOfSoccerPlayers)
    writer.endObject()
  }

  /**
   * 60 is 21 prefix characters plus 38 for PredictionsFeedDto.MetaData.Group.Team plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(60) {
    append("GeneratedJsonAdapter(").append("PredictionsFeedDto.MetaData.Group.Team")
        .append(')')
  }
}
