/*
 * Moves ButtonContentDto between JSON and objects with Moshi and, unlike the avatar and bonus
 * adapters, never fails on absent fields: each of the seven properties starts null and stays null
 * unless its key appears. fromJson assigns whatever each field adapter returns. toJson writes all
 * seven names in a fixed order and hands nulls to the field adapters. Shared adapters cover pairs
 * of fields with the same type: one string adapter for title and subTitle, and one color adapter
 * for both text colors.
 */
package com.lanrirel.domain.data.network.dto

import com.lanrirel.domain.data.network.dto.base.ColorItemDto
import com.lanrirel.domain.data.network.dto.base.ImageItemDto
import com.lanrirel.domain.data.network.dto.base.RoutingItemDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ButtonContentDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ButtonContentDto>() {
    /**
     * The when in fromJson tests indices 0 to 6 in this order, so inserting a key means shifting
     * the later branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "routing",
            "image",
            "title",
            "subTitle",
            "titleTextColor",
            "subTitleTextColor",
            "backgroundColors",
        )

    private val routingAdapter: JsonAdapter<RoutingItemDto?> =
        moshi.adapter(
            RoutingItemDto::class.java,
            emptySet(),
            "routing",
        )

    private val imageAdapter: JsonAdapter<ImageItemDto?> =
        moshi.adapter(
            ImageItemDto::class.java,
            emptySet(),
            "image",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    private val colorItemAdapter: JsonAdapter<ColorItemDto?> =
        moshi.adapter(
            ColorItemDto::class.java,
            emptySet(),
            "titleTextColor",
        )

    /**
     * Types.newParameterizedType builds List<ColorItemDto> as a runtime Type, because
     * List::class.java alone would lose the element type and Moshi would not know to parse each
     * entry as a ColorItemDto.
     */
    private val colorListAdapter: JsonAdapter<List<ColorItemDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ColorItemDto::class.java),
            emptySet(),
            "backgroundColors",
        )

    /**
     * Example: {"title":"Go","backgroundColors":[],"foo":1} sets title to "Go" and
     * backgroundColors to an empty list, skips "foo", and leaves the other five properties null. A
     * repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ButtonContentDto {
        var routing: RoutingItemDto? = null
        var image: ImageItemDto? = null
        var title: String? = null
        var subTitle: String? = null
        var titleTextColor: ColorItemDto? = null
        var subTitleTextColor: ColorItemDto? = null
        var backgroundColors: List<ColorItemDto>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> routing = routingAdapter.fromJson(reader)
                1 -> image = imageAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                3 -> subTitle = stringAdapter.fromJson(reader)
                4 -> titleTextColor = colorItemAdapter.fromJson(reader)
                5 -> subTitleTextColor = colorItemAdapter.fromJson(reader)
                6 -> backgroundColors = colorListAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return ButtonContentDto(
            routing = routing,
            image = image,
            title = title,
            subTitle = subTitle,
            titleTextColor = titleTextColor,
            subTitleTextColor = subTitleTextColor,
            backgroundColors = backgroundColors,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ButtonContentDto?,
    ) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        // Null properties still get their name written; whether a null entry appears in the output
        // depends on the JsonWriter's serializeNulls setting.
        writer.name("routing")
        routingAdapter.toJson(writer, value.routing)

        writer.name("image")
        imageAdapter.toJson(writer, value.image)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("subTitle")
        stringAdapter.toJson(writer, value.subTitle)

        writer.name("titleTextColor")
        colorItemAdapter.toJson(writer, value.titleTextColor)

        writer.name("subTitleTextColor")
        colorItemAdapter.toJson(writer, value.subTitleTextColor)

        writer.name("backgroundColors")
        colorListAdapter.toJson(writer, value.backgroundColors)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ButtonContentDto)"
}
