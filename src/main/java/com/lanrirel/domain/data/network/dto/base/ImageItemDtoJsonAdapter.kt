/*
 * Maps ImageItemDto to and from a JSON object with the keys "light", "dark" and "contentDesc". The
 * JSON key "contentDesc" feeds the property contentDescription. fromJson collects the three values
 * in locals, skips unknown keys and builds the DTO only after endObject. Only "light" is
 * mandatory. The two optional strings share one adapter, and toJson writes all three keys in
 * options order.
 */
package com.lanrirel.domain.data.network.dto.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageItemDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageItemDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("light", "dark", "contentDesc")

    private val lightAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "light")

    /**
     * This adapter is used for both "dark" and "contentDesc", since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "dark")

    /**
     * 34 = 21 prefix characters + 12 for the class name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ImageItemDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ImageItemDto {
        var light: String? = null
        var dark: String? = null
        var contentDescription: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> light = lightAdapter.fromJson(reader) ?: throw Util.unexpectedNull("light", "light",
                    reader)

                1 -> dark = nullableStringAdapter.fromJson(reader)
                2 -> contentDescription = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object had no "light" key, the local is still null here, so missingProperty
        // throws instead of building the DTO.
        return ImageItemDto(
            light = light ?: throw Util.missingProperty("light", "light", reader),
            dark = dark,
            contentDescription = contentDescription
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImageItemDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("light")
        lightAdapter.toJson(writer, value_.light)
        writer.name("dark")
        nullableStringAdapter.toJson(writer, value_.dark)
        writer.name("contentDesc")
        nullableStringAdapter.toJson(writer, value_.contentDescription)
        writer.endObject()
    }
}
