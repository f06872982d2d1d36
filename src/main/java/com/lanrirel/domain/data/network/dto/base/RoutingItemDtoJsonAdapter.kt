/*
 * Converts RoutingItemDto to and from JSON with the keys "id" and "data". Because "data" has a
 * Kotlin default, fromJson records in a bitmask whether that key was seen. It then chooses either
 * the plain constructor or the synthetic defaults constructor, which it looks up reflectively and
 * caches in lastConstructor. toJson always writes both keys.
 */
package com.lanrirel.domain.data.network.dto.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoutingItemDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoutingItemDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "data")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "data")

    @Volatile
    private var lastConstructor: Constructor<RoutingItemDto>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RoutingItemDto").append(')')
    }

    override fun fromJson(reader: JsonReader): RoutingItemDto {
        var id: Int? = null
        var data: Map<String, String>? = null
        // Every bit set means "use the default" for every parameter; bit 1 stands for the "data"
        // parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)

                1 -> {
                    data = nullableMapOfStringStringAdapter.fromJson(reader)
                    // Clearing bit 1 turns -1 into -1 and not 2, which is -3. This happens even
                    // when "data" is a JSON null, so an explicit null is passed through rather
                    // than defaulted.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // "data" was present: call the primary constructor; otherwise let the synthetic constructor apply its default
        if (mask0 == -0x3) {
            return RoutingItemDto( id, data )
        }
        // The parameter types must match the synthetic constructor: the two properties, the int
        // mask and the marker type.
        val localConstructor: Constructor<RoutingItemDto> = this.lastConstructor
                ?: RoutingItemDto::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
            this.lastConstructor = it
        }
        // With mask -1, bit 1 is still set, so the defaults constructor ignores the passed null
        // for data and uses its own default.
        return localConstructor.newInstance( id, data, mask0, null )
    }

    override fun toJson(writer: JsonWriter, value_: RoutingItemDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("data")
        nullableMapOfStringStringAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
