/*
 * Reads and writes BonusMalusEventDto as a JSON object through Moshi. fromJson collects the five
 * fields into nullable locals as keys arrive in any order and skips unknown keys. It then builds
 * the DTO and throws a Moshi data error naming any missing field. toJson writes the same five keys
 * in a fixed order. The nested icon goes through whatever adapter Moshi supplies for ImageItemDto,
 * and one string adapter serves both label and description.
 */
package com.lanrirel.domain.data.network.dto

import com.lanrirel.domain.data.network.dto.base.ImageItemDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BonusMalusEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BonusMalusEventDto>() {
    /**
     * A key's position in this list is the index selectName returns, so the when branches 0 to 4
     * must follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "icon",
            "label",
            "description",
            "value",
            "static",
        )

    private val iconAdapter: JsonAdapter<ImageItemDto> =
        moshi.adapter(
            ImageItemDto::class.java,
            emptySet(),
            "icon",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "label",
        )

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(
            Float::class.java,
            emptySet(),
            "value",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isVariable",
        )

    /**
     * Example: {"label":"L","static":false,"value":2.5,"icon":{...},"description":"D"} selects 1,
     * 4, 3, 0 and 2, so key order does not matter. Each local is checked only in the constructor
     * call after endObject. Leaving out "static" would end in missingProperty for isVariable.
     */
    override fun fromJson(reader: JsonReader): BonusMalusEventDto {
        var icon: ImageItemDto? = null
        var label: String? = null
        var description: String? = null
        var value: Float? = null
        var isVariable: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    icon = iconAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                }

                1 -> {
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                }

                2 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                }

                3 -> {
                    value = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                }

                // The JSON key "static" lands in isVariable, and its value is stored unchanged,
                // not negated.
                4 -> {
                    isVariable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVariable", "static", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return BonusMalusEventDto(
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            isVariable = isVariable ?: throw Util.missingProperty("isVariable", "static", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BonusMalusEventDto?,
    ) {
        // Checked first so the property reads below never see a null DTO; nothing is written
        // before the throw.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)

        writer.name("label")
        stringAdapter.toJson(writer, value.label)

        writer.name("description")
        stringAdapter.toJson(writer, value.description)

        writer.name("value")
        floatAdapter.toJson(writer, value.value)

        // Written back under "static", so a read followed by a write keeps the same key.
        writer.name("static")
        booleanAdapter.toJson(writer, value.isVariable)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BonusMalusEventDto)"
}
