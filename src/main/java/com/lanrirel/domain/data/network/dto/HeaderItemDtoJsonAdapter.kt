/*
 * Converts between HeaderItemDto and JSON objects using Moshi. fromJson reads keys through the
 * options table and hands each value to an Int, SponsorItemDto, List<ColorItemDto> or String
 * adapter, skipping unknown keys. toJson writes the five keys back in a fixed order. Only id is
 * required: a null id fails at its key, and an absent id fails after the object closes. The other
 * four fields accept either null or absence.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.`internal`.Util

import com.lanrirel.domain.data.network.dto.base.ColorItemDto
import com.lanrirel.domain.data.network.dto.base.SponsorItemDto

class HeaderItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HeaderItemDto>() {

  private val options =
    JsonReader.Options.of("id", "sponsor", "backgroundColors", "title", "subTitle")

  private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
  private val sponsorItemDtoAdapter =
    moshi.adapter<SponsorItemDto>(SponsorItemDto::class.java, emptySet(), "sponsorItem")
  /**
   * The list adapter is looked up by the parameterized type List<ColorItemDto>, so each element is
   * decoded by whatever adapter Moshi holds for ColorItemDto.
   */
  private val backgroundColorsAdapter = moshi.adapter<List<ColorItemDto>>(
    Types.newParameterizedType(List::class.java, ColorItemDto::class.java),
    emptySet(), "backgroundColors"
  )
  /**
   * This adapter is shared by title and subTitle.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

  override fun fromJson(reader: JsonReader): HeaderItemDto {
    reader.beginObject()
    var id: Int? = null
    var sponsorItem: SponsorItemDto? = null
    var backgroundColors: List<ColorItemDto>? = null
    var title: String? = null
    var subTitle: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // There is no null check here: an explicit null and a missing key both leave sponsorItem
        // null.
        1 -> sponsorItem = sponsorItemDtoAdapter.fromJson(reader)
        2 -> backgroundColors = backgroundColorsAdapter.fromJson(reader)
        3 -> title = stringAdapter.fromJson(reader)
        4 -> subTitle = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value read from the JSON key subTitle goes into the property subtitle.
    return HeaderItemDto(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      sponsorItem = sponsorItem,
      backgroundColors = backgroundColors,
      title = title,
      subtitle = subTitle
    )
  }

  /**
   * Null field values are passed to the delegate adapters as they are; their keys are not skipped.
   */
  override fun toJson(writer: JsonWriter, value_: HeaderItemDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("sponsor")
    sponsorItemDtoAdapter.toJson(writer, value_.sponsorItem)
    writer.name("backgroundColors")
    backgroundColorsAdapter.toJson(writer, value_.backgroundColors)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subTitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(35) {
      append("GeneratedJsonAdapter(").append("HeaderItemDto").append(')')
    }
  }
}
