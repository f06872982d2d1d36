/*
 * Converts GarviVikDetailDto to and from a JSON object with the keys adminId and gamers, and reads
 * the gamers array into the partecipants list. fromJson takes the keys in any order and keeps each
 * known value in a nullable local. It checks for absent keys only after the closing brace. toJson
 * writes both keys in a fixed order. The list goes through a List adapter built from the
 * participant element type, so each array element passes through the element adapter Moshi finds
 * for that type.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class GarviVikDetailDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GarviVikDetailDto>() {
    /**
     * The position of each name here is the number selectName returns, so reordering these names
     * means renumbering the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adminId", "gamers")

    private val adminIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "adminId")

    private val partecipantsAdapter: JsonAdapter<List<GarviVikDetailDto.GarviVikPartecipantDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            GarviVikDetailDto.GarviVikPartecipantDto::class.java), emptySet(), "partecipants")

    /**
     * 41 = 21 + 19 for GarviVikDetailDto + 1, the exact result length.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GarviVikDetailDto").append(')')
    }

    override fun fromJson(reader: JsonReader): GarviVikDetailDto {
        var adminId: Long? = null
        var partecipants: List<GarviVikDetailDto.GarviVikPartecipantDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a non-null property fails at once, and the error names both the
                // Kotlin property and the JSON key. A repeated key overwrites the earlier value.
                0 -> adminId = adminIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adminId", "adminId",
                        reader)
                1 -> partecipants = partecipantsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partecipants",
                        "gamers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GarviVikDetailDto(adminId = adminId ?: throw Util.missingProperty("adminId", "adminId", reader),
                partecipants = partecipants ?: throw Util.missingProperty("partecipants", "gamers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GarviVikDetailDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adminId")
        adminIdAdapter.toJson(writer, value_.adminId)
        writer.name("gamers")
        partecipantsAdapter.toJson(writer, value_.partecipants)
        writer.endObject()
    }
}
