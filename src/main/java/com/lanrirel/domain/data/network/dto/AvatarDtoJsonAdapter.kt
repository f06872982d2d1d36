/*
 * Converts AvatarDto to and from JSON with Moshi, matching keys by their position in a fixed
 * option list and passing each value to an adapter for its type. Reading gathers the fields into
 * nullable locals in any key order and builds the DTO only after the object closes, so a missing
 * or null field fails with a Moshi data error. Writing emits the three keys in a fixed order.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AvatarDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AvatarDto>() {
    /**
     * Key order here defines the indices that the when branches in fromJson test, so changing it
     * means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "avatarId",
            "avatar",
            "default",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "avatarId",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "imageUrl",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "default",
        )

    /**
     * Example: {"avatarId":7,"avatar":"x.png","default":true,"extra":1} selects 0, 1 and 2, then
     * -1 for "extra", whose value is skipped, giving AvatarDto(7, "x.png", true). A repeated key
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader): AvatarDto {
        var avatarId: Int? = null
        var imageUrl: String? = null
        var default: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    avatarId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarId", "avatarId", reader)
                }

                1 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "avatar", reader)
                }

                2 -> {
                    default = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default", "default", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return AvatarDto(
            avatarId = avatarId ?: throw Util.missingProperty("avatarId", "avatarId", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "avatar", reader),
            default = default ?: throw Util.missingProperty("default", "default", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AvatarDto?,
    ) {
        // A null DTO is refused outright rather than written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("avatarId")
        intAdapter.toJson(writer, value.avatarId)

        writer.name("avatar")
        stringAdapter.toJson(writer, value.imageUrl)

        writer.name("default")
        booleanAdapter.toJson(writer, value.default)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AvatarDto)"
}
