/*
 * Converts ImageItem to and from JSON objects keyed light, dark and contentDescription. Unknown
 * keys are skipped. Light and dark reject explicit null, while contentDescription accepts it. A
 * bitmask records which defaulted fields appeared. When both did, the plain constructor runs.
 * Otherwise a reflected defaults-aware constructor fills the gaps, dark from light and
 * contentDescription as null. toJson writes all three keys.
 */
package com.lanrirel.domain.data.local.model.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageItemJsonAdapter(moshi: Moshi) : JsonAdapter<ImageItem>() {
  /**
   * Index order matches the when branches: 0 light, 1 dark, 2 contentDescription.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("light", "dark",
      "contentDescription")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "light")

  /**
   * Nullable adapter, so an explicit JSON null for contentDescription is accepted rather than
   * thrown.
   */
  private val contentDescriptionAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "contentDescription")

  @Volatile
  private var constructorRef: Constructor<ImageItem>? = null

  override fun fromJson(reader: JsonReader): ImageItem? {
    var light: String? = null
    var dark: String? = null
    var contentDescription: String? = null
    // Bit 1 (value 2) is dark and bit 2 (value 4) is contentDescription; a set bit means "use the
    // default".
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
            // Clears bit 1, marking dark as supplied.
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            contentDescription = contentDescriptionAdapter.fromJson(reader)
            // Clears bit 2, set even when the value read was null, so an explicit null counts as
            // supplied.
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, so both defaulted keys were present. Example:
    // only contentDescription present gives 0xfffffffb, so the else branch runs.
    return if (mask0 == 0xfffffff9.toInt()) {
      ImageItem(
          light = light ?: throw Util.missingProperty("light", "light", reader),
          dark = dark as String,
          contentDescription = contentDescription
      )
    } else {
      // The parameter list is the three strings, the int mask and a null marker; still-set bits
      // make it compute those defaults, such as dark from light. It is cached after the first
      // lookup.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ImageItem> =
          this.constructorRef ?: ImageItem::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(
          light ?: throw Util.missingProperty("light", "light", reader),
          dark,
          contentDescription,
          mask0,
          null
      )
    }
  }

  /**
   * Non-null values only; contentDescription is passed through even when null.
   */
  override fun toJson(writer: JsonWriter, value: ImageItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("light")
    stringAdapter.toJson(writer, value.light)
    writer.name("dark")
    stringAdapter.toJson(writer, value.dark)
    writer.name("contentDescription")
    contentDescriptionAdapter.toJson(writer, value.contentDescription)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ImageItem").append(')')
  }
}
