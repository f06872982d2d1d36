/*
 * Converts NotificationDto to and from JSON, reading keys in any order into nullable locals and
 * tracking in mask0 whether the optional "routing" key was seen. When it was seen, fromJson calls
 * the normal constructor; when it was not, fromJson calls the synthetic defaults constructor
 * through reflection so that routingItem takes its declared default. That constructor is looked up
 * once and kept in constructorRef. Writing emits all seven keys in declaration order.
 */
package com.lanrirel.domain.data.network.dto

import com.lanrirel.domain.data.network.dto.base.RoutingItemDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "message", "date",
      "read", "type", "routing")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, setOf(),
      "date")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      setOf(), "read")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(),
      "type")

  private val routingItemDtoAdapter: JsonAdapter<RoutingItemDto> =
      moshi.adapter(RoutingItemDto::class.java, setOf(), "routingItem")

  @Volatile
  private var constructorRef: Constructor<NotificationDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(NotificationDto)"

  override fun fromJson(reader: JsonReader): NotificationDto {
    var id: String? = null
    var title: String? = null
    var message: String? = null
    var date: Long? = null
    var read: Boolean? = null
    var type: Int? = null
    var routingItem: RoutingItemDto? = null
    // Starts with every bit set. A set bit tells the defaults constructor to use that parameter's
    // default, and only routingItem's bit, 0x40 for the seventh parameter, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        3 -> date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        4 -> read = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("read", "read",
            reader)
        5 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        6 -> {
          // Unlike the required keys, an explicit JSON null is accepted here and still clears the
          // bit. So "routing": null and a missing key both end with routingItem null, through
          // different constructors.
          routingItem = routingItemDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with "routing" present, mask0 is -1 and 0xffffffbf, which equals 0xffffffbf, so
    // this branch runs. With "routing" absent, mask0 stays -1 and the else branch runs.
    if (mask0 == 0xffffffbf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NotificationDto(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          message = message ?: throw Util.missingProperty("message", "message", reader),
          date = date ?: throw Util.missingProperty("date", "date", reader),
          read = read ?: throw Util.missingProperty("read", "read", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          routingItem = routingItem
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor so that unset parameters
      // take their default values
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NotificationDto> = this.constructorRef ?:
          NotificationDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Long::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          RoutingItemDto::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the constructor's parameter order, then the mask, then null for the
      // marker parameter. The required values are still checked here, so a missing id throws
      // before newInstance runs.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          message ?: throw Util.missingProperty("message", "message", reader),
          date ?: throw Util.missingProperty("date", "date", reader),
          read ?: throw Util.missingProperty("read", "read", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          routingItem,
          mask0,
          null
      )
    }
  }

  /**
   * A null routingItem does not drop the key. The "routing" name is always written and the null
   * value is handed to routingItemDtoAdapter.
   */
  override fun toJson(writer: JsonWriter, value_: NotificationDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("date")
    longAdapter.toJson(writer, value_.date)
    writer.name("read")
    booleanAdapter.toJson(writer, value_.read)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("routing")
    routingItemDtoAdapter.toJson(writer, value_.routingItem)
    writer.endObject()
  }
}
