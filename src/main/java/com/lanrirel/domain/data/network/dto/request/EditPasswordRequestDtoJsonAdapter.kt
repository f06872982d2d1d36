/*
 * Converts EditPasswordRequestDto to and from JSON with Moshi's streaming API. fromJson collects
 * the three keys in any order, ignores unknown ones and requires all three before constructing the
 * object. toJson writes the keys back in declaration order.
 */
package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditPasswordRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EditPasswordRequestDto>() {
    /**
     * selectName returns the index in this list, and the when branches below rely on that order.
     */
    private val options = JsonReader.Options.of("userId", "oldPassword", "newPassword")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, setOf(), "userId")

    /**
     * This adapter serves both oldPassword and newPassword.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "oldPassword")

    override fun fromJson(reader: JsonReader): EditPasswordRequestDto {
        var userId: Long? = null
        var oldPassword: String? = null
        var newPassword: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                }
                1 -> {
                    // A null value throws here, and a repeated key overwrites the earlier value.
                    oldPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldPassword", "oldPassword", reader)
                }
                2 -> {
                    newPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPassword", "newPassword", reader)
                }
                -1 -> {
                    reader.skipName()
                    // The value of an unknown key is discarded whatever its shape.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws an exception that names both the Kotlin property and the JSON key.
        return EditPasswordRequestDto(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            oldPassword = oldPassword ?: throw Util.missingProperty("oldPassword", "oldPassword", reader),
            newPassword = newPassword ?: throw Util.missingProperty("newPassword", "newPassword", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EditPasswordRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        longAdapter.toJson(writer, value_.userId)
        writer.name("oldPassword")
        stringAdapter.toJson(writer, value_.oldPassword)
        writer.name("newPassword")
        stringAdapter.toJson(writer, value_.newPassword)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 is the exact length of the result.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("EditPasswordRequestDto").append(')')
        }
    }
}
