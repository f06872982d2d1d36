/*
 * Maps ConfirmEmailChangeRequestDto to a JSON object with userId, email and code and back.
 * fromJson fills nullable locals while scanning keys in any order, then requires all three. toJson
 * always emits them as userId, email, code.
 */
package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfirmEmailChangeRequestDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<ConfirmEmailChangeRequestDto>() {
    /**
     * Index 0 is userId, 1 is email and 2 is code, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "email", "code")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "userId")

    /**
     * Shared by email and code. The "email" argument is just the name given to the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "email")

    override fun fromJson(reader: JsonReader): ConfirmEmailChangeRequestDto {
        var userId: Long? = null
        var email: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The long adapter is looked up for the primitive type, so a JSON null is returned
                // as null and rejected here.
                0 -> userId = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("userId", "userId", reader)
                1 -> email = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("email", "email", reader)
                2 -> code = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("code", "code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped, so extra server fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required-field checks come after the object closes, so a body lacking email fails only
        // once every key has been read.
        return ConfirmEmailChangeRequestDto(userId ?: throw
        Util.missingProperty("userId", "userId", reader), email ?: throw
        Util.missingProperty("email", "email", reader), code ?: throw
        Util.missingProperty("code", "code", reader))
    }

    override fun toJson(writer: JsonWriter, value: ConfirmEmailChangeRequestDto?) {
        // A null argument is refused outright. Nullable use requires wrapping with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        longAdapter.toJson(writer, value.userId)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String {
        // 50 is 21 characters for the prefix, 28 for the class name and 1 for the closing
        // parenthesis.
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("ConfirmEmailChangeRequestDto").append(')')
        }
    }
}
