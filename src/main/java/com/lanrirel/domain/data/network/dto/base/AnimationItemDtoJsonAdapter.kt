/*
 * Converts AnimationItemDto to and from a JSON object with the keys "light" and "dark". fromJson
 * matches each key to its index in the options table and decodes the value with that field's
 * adapter. Once the object closes, it builds the DTO. toJson writes both keys in the same order.
 * "light" must be present and non-null, while "dark" may be absent or null.
 */
package com.lanrirel.domain.data.network.dto.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnimationItemDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnimationItemDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("light", "dark")

    private val lightAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "light")

    private val darkAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "dark")

    /**
     * Capacity 38 is the exact result length: 21 for the prefix, 16 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AnimationItemDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AnimationItemDto {
        var light: String? = null
        var dark: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails right away, while a missing key is only caught after the
                // loop, so the two errors differ.
                0 -> light = lightAdapter.fromJson(reader) ?: throw Util.unexpectedNull("light", "light",
                    reader)

                1 -> dark = darkAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key needs both skips to move past its name and its value;
                    // otherwise the next selectName would start in the middle of the entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AnimationItemDto(
            light = light ?: throw Util.missingProperty("light", "light", reader),
            dark = dark
        )
    }

    override fun toJson(writer: JsonWriter, value_: AnimationItemDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("light")
        lightAdapter.toJson(writer, value_.light)
        writer.name("dark")
        darkAdapter.toJson(writer, value_.dark)
        writer.endObject()
    }
}
