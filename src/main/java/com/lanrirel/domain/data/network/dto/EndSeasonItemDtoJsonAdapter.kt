/*
 * Maps EndSeasonItemDto to and from a JSON object with Moshi, and every one of its four fields is
 * optional. fromJson scans keys in any order, skips unknown ones and stores whatever each adapter
 * returns, null included. toJson writes all four keys in a fixed order.
 */
package com.lanrirel.domain.data.network.dto

import com.lanrirel.domain.data.network.dto.base.ImageItemDto
import com.lanrirel.domain.data.network.dto.base.RoutingItemDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EndSeasonItemDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EndSeasonItemDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("goodbyeText", "image",
            "imageText", "link")

    /**
     * Shared by goodbyeText and imageText, both of which are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "goodbyeText")

    private val imageItemDtoAdapter: JsonAdapter<ImageItemDto> =
            moshi.adapter(ImageItemDto::class.java, emptySet(), "image")

    private val routingItemDtoAdapter: JsonAdapter<RoutingItemDto> =
            moshi.adapter(RoutingItemDto::class.java, emptySet(), "link")

    override fun fromJson(reader: JsonReader): EndSeasonItemDto {
        var goodbyeText: String? = null
        var image: ImageItemDto? = null
        var imageText: String? = null
        var link: RoutingItemDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There are no null or missing-key checks, so an explicit null is stored as is.
                0 -> goodbyeText = stringAdapter.fromJson(reader)
                1 -> image = imageItemDtoAdapter.fromJson(reader)
                2 -> imageText = stringAdapter.fromJson(reader)
                3 -> link = routingItemDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} yields a DTO whose four fields are all null.
        return EndSeasonItemDto(
                goodbyeText = goodbyeText,
                image = image,
                imageText = imageText,
                link = link
        )
    }

    /**
     * All four keys are always written, even when their values are null; only a null DTO itself is
     * rejected.
     */
    override fun toJson(writer: JsonWriter, value: EndSeasonItemDto?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("goodbyeText")
        stringAdapter.toJson(writer, value.goodbyeText)
        writer.name("image")
        imageItemDtoAdapter.toJson(writer, value.image)
        writer.name("imageText")
        stringAdapter.toJson(writer, value.imageText)
        writer.name("link")
        routingItemDtoAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(38) {
                append("GeneratedJsonAdapter(").append("EndSeasonItemDto").append(')') }
}
