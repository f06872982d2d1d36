/*
 * Converts RankingPageDto to and from a JSON object through Moshi. The ranking array goes to a
 * List<RankingDto> adapter obtained from the same Moshi instance, so each element is parsed by
 * whatever adapter Moshi holds for RankingDto. fromJson accepts the three keys in any order and
 * builds the page only after the object closes, so all three must be present and non-null.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("DEPRECATION", "LocalVariableName", "PLUGIN_WARNING", "DEPRECATION_ERROR")
public class RankingPageDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RankingPageDto>() {
  /**
   * Indices 0 to 2 here line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pages", "pageNumber", "ranking")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "totalPage")

  /**
   * Types.newParameterizedType builds the List<RankingDto> type at runtime, because a plain class
   * literal cannot carry the generic argument.
   */
  private val rankingListAdapter: JsonAdapter<List<RankingDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RankingDto::class.java), emptySet(), "rankingList")

  override fun fromJson(reader: JsonReader): RankingPageDto {
    var totalPage: Int? = null
    var currentPage: Int? = null
    var rankingList: List<RankingDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped with their values, and a repeated key overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> totalPage = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalPage", "pages",
            reader)
        1 -> currentPage = intAdapter.fromJson(reader) ?: throw unexpectedNull("currentPage",
            "pageNumber", reader)
        2 -> rankingList = rankingListAdapter.fromJson(reader) ?: throw unexpectedNull("rankingList",
            "ranking", reader)
      }
    }
    reader.endObject()
    // A null here means the key never appeared, reported by missingProperty; an explicit JSON null
    // was already rejected in the loop by unexpectedNull.
    return RankingPageDto(
        totalPage = totalPage ?: throw missingProperty("totalPage", "pages", reader),
        currentPage = currentPage ?: throw missingProperty("currentPage", "pageNumber", reader),
        rankingList = rankingList ?: throw missingProperty("rankingList", "ranking", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RankingPageDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pages")
    intAdapter.toJson(writer, value.totalPage)
    writer.name("pageNumber")
    intAdapter.toJson(writer, value.currentPage)
    writer.name("ranking")
    rankingListAdapter.toJson(writer, value.rankingList)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("RankingPageDto").append(')')
  }
}
