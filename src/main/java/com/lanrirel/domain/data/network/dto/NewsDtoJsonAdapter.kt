/*
 * Reads and writes NewsDto as a JSON object with one "articoli" key. The array itself goes to a
 * list adapter that Moshi builds from the item type, so each item is parsed by whatever adapter
 * Moshi holds for NewsDto.News.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NewsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("articoli")

  private val newsAdapter: JsonAdapter<List<NewsDto.News>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NewsDto.News::class.java), setOf(),
      "news")

  override fun toString(): String = "GeneratedJsonAdapter(NewsDto)"

  override fun fromJson(reader: JsonReader): NewsDto {
    var news: List<NewsDto.News>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated "articoli" key replaces the earlier list. An explicit null throws at once,
      // while an absent key only throws after the whole object has been read.
      when (reader.selectName(options)) {
        0 -> news = newsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("news",
            "articoli", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NewsDto(
        news = news ?: throw Util.missingProperty("news", "articoli", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NewsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("articoli")
    newsAdapter.toJson(writer, value_.news)
    writer.endObject()
  }
}
