/*
 * Converts GarviVikDto to and from a flat JSON object of five keys, where gamers is read as an Int
 * count and deepLink lands in dynamicLink. fromJson collects values into nullable locals while
 * walking the object and skips unknown keys. Once the object is closed, it requires all five.
 * toJson writes the same five keys in options order. Three of the properties share a single String
 * adapter.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GarviVikDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GarviVikDto>() {
    /**
     * Index 3, gamers, must be a number here, so an array under that key, as in the detail
     * response, makes the Int adapter fail.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "logo", "gamers", "deepLink")

    private val garviVikIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "garviVikId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val gamersCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "gamersCount")

    /**
     * 35 = 21 + 13 for GarviVikDto + 1, the exact result length.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("GarviVikDto").append(')')
    }

    override fun fromJson(reader: JsonReader): GarviVikDto {
        var garviVikId: Long? = null
        var name: String? = null
        var logo: String? = null
        var gamersCount: Int? = null
        var dynamicLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches against the prepared options and returns -1 for any name not
            // listed, which falls into the skipping branch.
            when (reader.selectName(options)) {
                0 -> garviVikId = garviVikIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("garviVikId",
                        "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo", reader)
                3 -> gamersCount = gamersCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gamersCount",
                        "gamers", reader)
                4 -> dynamicLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dynamicLink",
                        "deepLink", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key,
                    // even when the unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the required checks, so a missing key is reported
        // only after the whole object has been read.
        reader.endObject()
        return GarviVikDto(garviVikId = garviVikId ?: throw Util.missingProperty("garviVikId", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader), logo = logo
                ?: throw Util.missingProperty("logo", "logo", reader), gamersCount = gamersCount
                ?: throw Util.missingProperty("gamersCount", "gamers", reader),
                dynamicLink = dynamicLink ?: throw Util.missingProperty("dynamicLink", "deepLink", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GarviVikDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        garviVikIdAdapter.toJson(writer, value_.garviVikId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        writer.name("gamers")
        gamersCountAdapter.toJson(writer, value_.gamersCount)
        writer.name("deepLink")
        stringAdapter.toJson(writer, value_.dynamicLink)
        writer.endObject()
    }
}
