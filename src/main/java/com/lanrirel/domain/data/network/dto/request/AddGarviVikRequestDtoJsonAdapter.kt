/*
 * Reads and writes AddGarviVikRequestDto as a JSON object with a single key. fromJson ignores any
 * other keys and rejects a null name. toJson throws when handed a null DTO.
 */
package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddGarviVikRequestDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<AddGarviVikRequestDto>() {
    /**
     * selectName returns 0 only for "name". Every other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")

    override fun fromJson(reader: JsonReader): AddGarviVikRequestDto {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned when an
                    // unknown key holds an object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after endObject, so {} or {"id":1} fails here with a missing-property
        // error rather than inside the loop.
        return AddGarviVikRequestDto(name ?: throw
            Util.missingProperty("name", "name", reader))
    }

    override fun toJson(writer: JsonWriter, value: AddGarviVikRequestDto?) {
        // To write a nullable field of this type, callers must use this adapter through
        // nullSafe(), because a null value throws.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("AddGarviVikRequestDto").append(')')
        }
    }
}
