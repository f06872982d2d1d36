/*
 * Decodes a JSON object into ColorItemDto by looping over its keys and dispatching on the index
 * that selectName returns from the options table. "light" is checked twice: once for an explicit
 * null while reading, and once for absence when the DTO is built. toJson writes "light" and then
 * "dark", using the same two adapters.
 */
package com.lanrirel.domain.data.network.dto.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ColorItemDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ColorItemDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("light", "dark")

    private val lightAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "light")

    private val darkAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "dark")

    /**
     * Capacity 34 is 21 for the prefix, 12 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ColorItemDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ColorItemDto {
        var light: String? = null
        var dark: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, because each match only reassigns the
            // local variable.
            when (reader.selectName(options)) {
                0 -> light = lightAdapter.fromJson(reader) ?: throw Util.unexpectedNull("light", "light",
                    reader)

                1 -> dark = darkAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ColorItemDto(
            light = light ?: throw Util.missingProperty("light", "light", reader),
            dark = dark
        )
    }

    override fun toJson(writer: JsonWriter, value_: ColorItemDto?) {
        // Null values are rejected; callers that must write null have to wrap this adapter with
        // nullSafe().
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
