package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Converts EditGamerProfileRequestDto to and from JSON with Moshi's streaming API. fromJson reads
 * keys in any order into nullable locals and skips unknown keys. It then calls the constructor
 * directly, because none of the five properties has a default, so any absent key throws. toJson
 * writes all five keys in a fixed order and maps fiscalCode to "cf".
 */
class EditGamerProfileRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EditGamerProfileRequestDto>() {
    /**
     * The index order here must match the when branches in fromJson; for example, "cf" returns 2
     * and is stored in fiscalCode.
     */
    private val options = JsonReader.Options.of("name", "surname", "cf", "gamerId", "resident")

    /**
     * This adapter is shared by name, surname and fiscalCode.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "name")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, setOf(), "gamerId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, setOf(), "resident")

    override fun fromJson(reader: JsonReader): EditGamerProfileRequestDto {
        var name: String? = null
        var surname: String? = null
        var fiscalCode: String? = null
        var gamerId: Long? = null
        var resident: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws immediately, and a key that appears twice keeps
                    // its last value.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    surname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surname", "surname", reader)
                }
                2 -> {
                    fiscalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fiscalCode", "cf", reader)
                }
                3 -> {
                    gamerId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gamerId", "gamerId", reader)
                }
                4 -> {
                    resident = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resident", "resident", reader)
                }
                -1 -> {
                    // Unrecognised keys are skipped together with their whole value, including
                    // nested objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each ?: throw fires for a key that never appeared. For example, a payload lacking
        // "resident" fails here even after the other four fields were read.
        return EditGamerProfileRequestDto(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            surname = surname ?: throw Util.missingProperty("surname", "surname", reader),
            fiscalCode = fiscalCode ?: throw Util.missingProperty("fiscalCode", "cf", reader),
            gamerId = gamerId ?: throw Util.missingProperty("gamerId", "gamerId", reader),
            resident = resident ?: throw Util.missingProperty("resident", "resident", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EditGamerProfileRequestDto?) {
        // Nullable values have to be wrapped with nullSafe(), which handles null before this
        // adapter is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("surname")
        stringAdapter.toJson(writer, value_.surname)
        writer.name("cf")
        stringAdapter.toJson(writer, value_.fiscalCode)
        writer.name("gamerId")
        longAdapter.toJson(writer, value_.gamerId)
        writer.name("resident")
        booleanAdapter.toJson(writer, value_.resident)
        writer.endObject()
    }

    override fun toString(): String {
        // 48 is the exact length of the built string.
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("EditGamerProfileRequestDto").append(')')
        }
    }

}
