/*
 * Converts ColorItem to and from JSON objects keyed light and dark. fromJson accepts keys in any
 * order, skips unknown ones and rejects explicit nulls. A bitmask records whether dark was
 * present: if it was, the plain constructor runs; if not, Kotlin's defaults-aware constructor is
 * called through reflection so dark falls back to light. toJson always writes both keys.
 */
package com.lanrirel.domain.data.local.model.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ColorItemJsonAdapter(moshi: Moshi) : JsonAdapter<ColorItem>() {
  /**
   * Indices must match the when branches below: 0 is light, 1 is dark, and selectName returns -1
   * for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("light", "dark")

  /**
   * Both fields share this adapter; nulls it returns are rejected by the explicit checks after
   * each read.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "light")

  /**
   * Filled on the first decode that lacks dark and reused afterwards; volatile so a reference
   * stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<ColorItem>? = null

  override fun fromJson(reader: JsonReader): ColorItem? {
    var light: String? = null
    var dark: String? = null
    // Bit 1 (value 2) stands for dark; a set bit means "use the default". Starting at -1 sets
    // every bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            light = stringAdapter.fromJson(reader)
            if (light == null) {
                throw Util.unexpectedNull("light", "light", reader)
            }
        }
        1 -> {
            dark = stringAdapter.fromJson(reader)
            if (dark == null) {
                throw Util.unexpectedNull("dark", "dark", reader)
            }
            // Clears bit 1: -1 and 0xfffffffd gives 0xfffffffd, marking dark as supplied.
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only true when dark was read, so every argument is known; the cast holds because a null dark
    // already threw.
    return if (mask0 == 0xfffffffd.toInt()) {
      ColorItem(
          light = light ?: throw Util.missingProperty("light", "light", reader),
          dark = dark as String
      )
    } else {
      // This constructor takes the normal parameters plus the int mask and a null marker; with bit
      // 1 still set it ignores the null dark and uses light.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ColorItem> =
          this.constructorRef ?: ColorItem::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(
          light ?: throw Util.missingProperty("light", "light", reader),
          dark,
          mask0,
          null
      )
    }
  }

  /**
   * Writes dark even when it equals light, so output always has both keys.
   */
  override fun toJson(writer: JsonWriter, value: ColorItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("light")
    stringAdapter.toJson(writer, value.light)
    writer.name("dark")
    stringAdapter.toJson(writer, value.dark)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ColorItem").append(')')
  }
}
