/*
 * Converts one news item between JSON and NewsDto.News, mapping each of the five JSON keys to the
 * property of the same name; only "data" passes through the local data_ first. Reading collects
 * values into nullable locals while scanning keys in any order, and builds the item only once all
 * five are known.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewsDto_NewsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewsDto.News>() {
  /**
   * The order of these names fixes the indexes that selectName returns in fromJson, so adding a
   * key here means adding a matching branch there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "titolo", "image", "link",
      "data")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      setOf(), "id")

  /**
   * One string adapter is shared by titolo, image, link and data, even though it is requested
   * under the titolo name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "titolo")

  override fun toString(): String = "GeneratedJsonAdapter(NewsDto.News)"

  override fun fromJson(reader: JsonReader): NewsDto.News {
    var id: Long? = null
    var titolo: String? = null
    var image: String? = null
    var link: String? = null
    var data_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice keeps its last value, and an explicit null for any key throws
      // right away rather than counting as absent.
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> titolo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titolo",
            "titolo", reader)
        2 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        3 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
            reader)
        4 -> data_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property is required. For example, an item with id, titolo, image and link but no
    // "data" key throws here, naming data_ and data, after the reader has already left the object.
    return NewsDto.News(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        titolo = titolo ?: throw Util.missingProperty("titolo", "titolo", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader),
        link = link ?: throw Util.missingProperty("link", "link", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NewsDto.News?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("titolo")
    stringAdapter.toJson(writer, value_.titolo)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("data")
    stringAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
