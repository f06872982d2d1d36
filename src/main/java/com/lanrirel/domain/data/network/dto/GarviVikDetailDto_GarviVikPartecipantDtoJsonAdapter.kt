/*
 * Reads and writes one participant object of the gamers array, mapping id to playerId and avatar
 * to avatarUrl. fromJson accepts the four keys in any order and skips unknown ones. It builds the
 * participant only when all four keys are present and non-null. toJson writes them back in the
 * fixed order id, name, avatar, status.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GarviVikDetailDto_GarviVikPartecipantDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<GarviVikDetailDto.GarviVikPartecipantDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "avatar", "status")

    private val playerIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "playerId")

    /**
     * One String adapter serves both name and avatar, since the two properties share a type and
     * carry no qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val statusAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "status")

    /**
     * The capacity only sets the builder's starting size, and the text returned does not depend on
     * it.
     */
    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("GarviVikDetailDto.GarviVikPartecipantDto").append(')')
    }

    override fun fromJson(reader: JsonReader): GarviVikDetailDto.GarviVikPartecipantDto {
        var playerId: Long? = null
        var name: String? = null
        var avatarUrl: String? = null
        var status: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> playerId = playerIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playerId", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // An avatar that is JSON null is rejected just as a missing one is below, so every
                // participant built here carries a non-null avatarUrl.
                2 -> avatarUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarUrl", "avatar",
                        reader)
                3 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so with both id and status absent the error
        // names playerId, the first one checked.
        return GarviVikDetailDto.GarviVikPartecipantDto(playerId = playerId ?: throw Util.missingProperty(
                "playerId", "id", reader), name = name ?: throw Util.missingProperty("name", "name", reader),
                avatarUrl = avatarUrl ?: throw Util.missingProperty("avatarUrl", "avatar", reader), status = status
                ?: throw Util.missingProperty("status", "status", reader))
    }

    override fun toJson(writer: JsonWriter, value_: GarviVikDetailDto.GarviVikPartecipantDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        playerIdAdapter.toJson(writer, value_.playerId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
