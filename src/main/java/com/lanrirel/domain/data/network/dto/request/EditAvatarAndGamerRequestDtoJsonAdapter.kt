/*
 * Serializes EditAvatarAndGamerRequestDto, where the JSON key gamerId feeds the Kotlin property
 * playerId in both directions. fromJson accepts the three keys in any order, skips others, and
 * requires all three to be non-null. toJson writes gamer, avatar, gamerId in that order.
 */
package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditAvatarAndGamerRequestDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<EditAvatarAndGamerRequestDto>() {
    /**
     * The options use JSON names, so index 2 is "gamerId", not "playerId". A body with "playerId"
     * is treated as an unknown key and then fails as missing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gamer",
            "avatar",
            "gamerId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "gamer")

    /**
     * The "playerId" argument names the Kotlin property for the lookup, while reading and writing
     * use "gamerId".
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "playerId")

    override fun fromJson(reader: JsonReader): EditAvatarAndGamerRequestDto {
        var gamer: String? = null
        var avatar: String? = null
        var playerId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> gamer = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("gamer", "gamer", reader)
                1 -> avatar = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("avatar", "avatar", reader)
                2 -> playerId = longAdapter.fromJson(reader) ?: throw
                // Errors name both the property playerId and the JSON key gamerId, which helps
                // match a failure to the payload.
                Util.unexpectedNull("playerId", "gamerId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping name and value together keeps the reader positioned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"gamer":"a","avatar":"b"} passes the loop but throws here for
        // playerId/gamerId.
        return EditAvatarAndGamerRequestDto(gamer ?: throw
        Util.missingProperty("gamer", "gamer", reader), avatar ?: throw
        Util.missingProperty("avatar", "avatar", reader), playerId ?: throw
        Util.missingProperty("playerId", "gamerId", reader))
    }

    override fun toJson(writer: JsonWriter, value: EditAvatarAndGamerRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gamer")
        stringAdapter.toJson(writer, value.gamer)
        writer.name("avatar")
        stringAdapter.toJson(writer, value.avatar)
        // The key written must stay "gamerId" to match what fromJson selects at index 2.
        writer.name("gamerId")
        longAdapter.toJson(writer, value.playerId)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("EditAvatarAndGamerRequestDto").append(')')
        }
    }
}
