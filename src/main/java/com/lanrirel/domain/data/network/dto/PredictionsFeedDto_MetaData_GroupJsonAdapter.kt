/*
 * Converts PredictionsFeedDto.MetaData.Group to and from a JSON object with id, name and teams.
 * The keys map to groupId, groupName and listOfTeams, and the teams array is decoded element by
 * element through a List<Team> delegate obtained from Moshi at construction.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PredictionsFeedDto_MetaData_GroupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PredictionsFeedDto.MetaData.Group>() {
  /**
   * Indices 0 to 2 select the branches in fromJson that fill groupId, groupName and listOfTeams in
   * that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "teams")

  private val groupIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      kotlin.collections.emptySet(), "groupId")

  private val groupNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "groupName")

  private val listOfTeamsAdapter: JsonAdapter<List<PredictionsFeedDto.MetaData.Group.Team>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PredictionsFeedDto.MetaData.Group.Team::class.java),
      kotlin.collections.emptySet(), "listOfTeams")

  override fun fromJson(reader: JsonReader): PredictionsFeedDto.MetaData.Group {
    var groupId: Int? = null
    var groupName: String? = null
    var listOfTeams_: List<PredictionsFeedDto.MetaData.Group.Team>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null id, name or teams value throws immediately; keys may arrive in any order, and a
        // repeated key keeps the last value.
        0 -> groupId = groupIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId",
            "id", reader)
        1 -> groupName = groupNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupName",
            "name", reader)
        2 -> listOfTeams_ = listOfTeamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listOfTeams",
            "teams", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"name":"A","id":1,"teams":[]} this returns Group(1, "A", empty list); without
    // "teams" it throws, since no default is used.
    return PredictionsFeedDto.MetaData.Group(
        groupId = groupId ?: throw Util.missingProperty("groupId", "id", reader),
        groupName = groupName ?: throw Util.missingProperty("groupName", "name", reader),
        listOfTeams = listOfTeams_ ?: throw Util.missingProperty("listOfTeams", "teams", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PredictionsFeedDto.MetaData.Group?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written as id, name, teams, whatever order they were read in.
    writer.beginObject()
    writer.name("id")
    groupIdAdapter.toJson(writer, value_.groupId)
    writer.name("name")
    groupNameAdapter.toJson(writer, value_.groupName)
    writer.name("teams")
    listOfTeamsAdapter.toJson(writer, value_.listOfTeams)
    writer.endObject()
  }

  /**
   * 55 is 21 prefix characters plus 33 for PredictionsFeedDto.MetaData.Group plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(55) {
    append("GeneratedJsonAdapter(").append("PredictionsFeedDto.MetaData.Group").append(')')
  }
}
