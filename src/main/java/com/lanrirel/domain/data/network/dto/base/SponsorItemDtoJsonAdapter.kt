/*
 * Reads and writes SponsorItemDto as a JSON object with the keys "name", "link", "image" and
 * "imageLarge". It builds the nested values through adapters obtained from the same Moshi
 * instance, so RoutingItemDto and ImageItemDto are parsed by whatever adapters that instance
 * supplies. No field is required: absent or null keys simply leave that property null. toJson
 * writes all four keys in options order.
 */
package com.lanrirel.domain.data.network.dto.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SponsorItemDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SponsorItemDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "link", "image",
        "imageLarge")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableRoutingItemDtoAdapter: JsonAdapter<RoutingItemDto?> =
        moshi.adapter(RoutingItemDto::class.java, emptySet(), "link")

    /**
     * One image adapter serves both "image" and "imageLarge", since both properties share the same
     * type.
     */
    private val nullableImageItemDtoAdapter: JsonAdapter<ImageItemDto?> =
        moshi.adapter(ImageItemDto::class.java, emptySet(), "image")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SponsorItemDto").append(')')
    }

    /**
     * An empty object {} yields a SponsorItemDto whose four properties are all null, because no
     * check runs on missing keys.
     */
    override fun fromJson(reader: JsonReader): SponsorItemDto {
        var name: String? = null
        var link: RoutingItemDto? = null
        var image: ImageItemDto? = null
        var imageLarge: ImageItemDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> link = nullableRoutingItemDtoAdapter.fromJson(reader)
                2 -> image = nullableImageItemDtoAdapter.fromJson(reader)
                3 -> imageLarge = nullableImageItemDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys, including any nested object under them, are skipped whole by
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SponsorItemDto(
            name = name,
            link = link,
            image = image,
            imageLarge = imageLarge
        )
    }

    override fun toJson(writer: JsonWriter, value_: SponsorItemDto?) {
        // Rejects a null value; nullSafe() is needed for callers that must serialize null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("link")
        nullableRoutingItemDtoAdapter.toJson(writer, value_.link)
        writer.name("image")
        nullableImageItemDtoAdapter.toJson(writer, value_.image)
        writer.name("imageLarge")
        nullableImageItemDtoAdapter.toJson(writer, value_.imageLarge)
        writer.endObject()
    }
}
