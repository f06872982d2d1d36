/*
 * Converts AccountActivationRequestDto to and from a JSON object in which userId, userName and
 * code must all be present and non-null. fromJson matches each key against the options table and
 * reads its value with the long or string adapter fetched from Moshi at construction. It builds
 * the DTO only after the closing brace. toJson writes the three keys back in the same order.
 */
package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountActivationRequestDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<AccountActivationRequestDto>() {
    /**
     * The positions here are the indexes selectName returns, so 0 is userId, 1 is userName and 2
     * is code. Reordering this list means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId",
            "userName",
            "code")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "userId")

    /**
     * The same string adapter also handles code, so the field name passed to the lookup does not
     * tie it to userName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "userName")

    override fun fromJson(reader: JsonReader): AccountActivationRequestDto {
        var userId: Long? = null
        var userName: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails immediately. A key that appears twice keeps its last
                // value.
                0 -> userId = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("userId", "userId", reader)
                1 -> userName = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("userName", "userName", reader)
                2 -> code = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("code", "code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped along with the name, so the reader sits at the next key
                    // even when the unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported only after the whole object has been consumed. For example,
        // {"userId":5,"code":"x"} reads fine up to here and then fails on userName.
        return AccountActivationRequestDto(userId ?: throw
        Util.missingProperty("userId", "userId", reader), userName ?: throw
        Util.missingProperty("userName", "userName", reader), code ?: throw
        Util.missingProperty("code", "code", reader))
    }

    override fun toJson(writer: JsonWriter, value: AccountActivationRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        longAdapter.toJson(writer, value.userId)
        writer.name("userName")
        stringAdapter.toJson(writer, value.userName)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 49 is 21 characters for "GeneratedJsonAdapter(", 27 for the class name
        // and 1 for the closing parenthesis.
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("AccountActivationRequestDto").append(')')
        }
    }
}
