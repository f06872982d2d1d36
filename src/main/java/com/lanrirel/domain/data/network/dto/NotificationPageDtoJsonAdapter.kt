/*
 * Converts NotificationPageDto to and from JSON, reading the three keys in any order. The "data"
 * array goes to a Moshi-built list adapter for NotificationDto, which applies whatever adapter
 * Moshi has for each notification.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NotificationPageDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationPageDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paginationToken", "more", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "paginationToken")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      setOf(), "more")

  /**
   * Requested by the property name notifications, while the JSON key is "data". Both names appear
   * together in the error messages below.
   */
  private val listAdapter: JsonAdapter<List<NotificationDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NotificationDto::class.java),
      setOf(), "notifications")

  override fun toString(): String = "GeneratedJsonAdapter(NotificationPageDto)"

  override fun fromJson(reader: JsonReader): NotificationPageDto {
    var paginationToken: String? = null
    var more: Boolean? = null
    var notifications: List<NotificationDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paginationToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "paginationToken", "paginationToken", reader)
        1 -> more = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("more", "more",
            reader)
        // An explicit null for "data" fails immediately, while an empty array is accepted and
        // gives an empty list.
        2 -> notifications = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "notifications", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys are required, so even a last page needs a paginationToken string. For
    // example, {"more":false,"data":[]} throws a missing-property error for paginationToken.
    return NotificationPageDto(
        paginationToken = paginationToken ?: throw Util.missingProperty("paginationToken",
            "paginationToken", reader),
        more = more ?: throw Util.missingProperty("more", "more", reader),
        notifications = notifications ?: throw Util.missingProperty("notifications", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationPageDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in this fixed order, which need not match the order in which they were
    // read.
    writer.beginObject()
    writer.name("paginationToken")
    stringAdapter.toJson(writer, value_.paginationToken)
    writer.name("more")
    booleanAdapter.toJson(writer, value_.more)
    writer.name("data")
    listAdapter.toJson(writer, value_.notifications)
    writer.endObject()
  }
}
