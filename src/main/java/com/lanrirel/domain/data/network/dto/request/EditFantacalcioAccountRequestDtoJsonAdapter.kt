/*
 * Turns EditFantacalcioAccountRequestDto into a JSON object with username, email and userId, and
 * parses it back. Parsing reads keys in any order into nullable locals. It fails on any explicit
 * null and, after the object closes, on any key that never appeared. Writing throws for a null DTO
 * and otherwise emits the keys in constructor order.
 */
package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditFantacalcioAccountRequestDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<EditFantacalcioAccountRequestDto>() {
    /**
     * The order here fixes the selectName indexes: username 0, email 1, userId 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username",
            "email",
            "userId")

    /**
     * This adapter serves both username and email. Its lookup name does not limit it to the first
     * field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "username")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "userId")

    override fun fromJson(reader: JsonReader): EditFantacalcioAccountRequestDto {
        var username: String? = null
        var email: String? = null
        var userId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> username = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("username", "username", reader)
                1 -> email = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("email", "email", reader)
                // userId needs a JSON number that fits a long. A null is rejected on this line.
                2 -> userId = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("userId", "userId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Extra keys and their values are consumed and ignored, so they never reach
                    // the DTO.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"username":"u","userId":3} reaches this point and then fails on email.
        // Repeated keys have already kept their last values.
        return EditFantacalcioAccountRequestDto(username ?: throw
        Util.missingProperty("username", "username", reader), email ?: throw
        Util.missingProperty("email", "email", reader), userId ?: throw
        Util.missingProperty("userId", "userId", reader))
    }

    override fun toJson(writer: JsonWriter, value: EditFantacalcioAccountRequestDto?) {
        if (value == null) {
            // Null DTOs are rejected. Wrap the adapter with nullSafe() where null must be written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("userId")
        longAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    override fun toString(): String {
        // 54 is 21 characters for the prefix, 32 for the class name and 1 for the closing
        // parenthesis.
        return buildString(54) {
            append("GeneratedJsonAdapter(").append("EditFantacalcioAccountRequestDto").append(')')
        }
    }
}
