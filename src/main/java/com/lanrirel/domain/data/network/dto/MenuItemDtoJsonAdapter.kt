/*
 * Converts MenuItemDto to and from JSON with the keys name, icon and routing. It hands the nested
 * icon and routing objects to the adapters Moshi supplies for ImageItemDto and RoutingItemDto.
 * fromJson requires name and routing, but leaves icon null when its key is absent or holds null.
 * toJson writes all three keys in that order.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.lanrirel.domain.data.network.dto.base.ImageItemDto
import com.lanrirel.domain.data.network.dto.base.RoutingItemDto

internal class MenuItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MenuItemDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "icon", "routing")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val iconAdapter: JsonAdapter<ImageItemDto?> = moshi.adapter(ImageItemDto::class.java, emptySet(), "icon")

    private val routingItemAdapter: JsonAdapter<RoutingItemDto> = moshi.adapter(RoutingItemDto::class.java, emptySet(),
            "routingItem")

    /**
     * 33 = 21 characters of the prefix + 11 of MenuItemDto + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("MenuItemDto").append(')')
    }

    override fun fromJson(reader: JsonReader): MenuItemDto {
        var name: String? = null
        var icon: ImageItemDto? = null
        var routingItem: RoutingItemDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // No null check here: the icon adapter's result, null included, is stored as it
                // is, and icon keeps its starting null if the key never appears.
                1 -> icon = iconAdapter.fromJson(reader)
                2 -> routingItem = routingItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routingItem",
                        "routing", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MenuItemDto(name = name ?: throw Util.missingProperty("name", "name", reader), icon = icon,
                routingItem = routingItem ?: throw Util.missingProperty("routingItem", "routing", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MenuItemDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("icon")
        // A null icon is handed to the icon adapter rather than skipped, so how it is written is
        // left to that adapter and the writer.
        iconAdapter.toJson(writer, value_.icon)
        writer.name("routing")
        routingItemAdapter.toJson(writer, value_.routingItem)
        writer.endObject()
    }
}
