/*
 * Converts SplashItem to and from a JSON object with keys "a" to "f". fromJson reads each known
 * key into a local and throws on null or missing positions and on a missing
 * backgroundImageAsAlpha, while the image and gradient entries may be null or absent. Only sponsor
 * has a constructor default, so mask0 tracks just key "d": when "d" was read the plain constructor
 * runs, otherwise the reflected synthetic defaults constructor, cached in constructorRef, supplies
 * it. toJson writes all six keys in a fixed order.
 */
package com.lanrirel.domain.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import com.lanrirel.domain.data.local.model.base.ColorItem
import com.lanrirel.domain.data.local.model.base.ImageItem

import java.lang.reflect.Constructor

class SplashItemJsonAdapter(moshi: Moshi) : JsonAdapter<SplashItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("a", "b", "c", "d", "e", "f")

    /**
     * Shared by logoPosition and sponsorPosition, which are both PositionImage.
     */
    private val logoPositionAdapter: JsonAdapter<PositionImage> = moshi.adapter(
        PositionImage::class.java,
        emptySet(),
        "logoPosition"
    )

    /**
     * Used for both imageBackground "c" and sponsor "d"; neither branch rejects a null result.
     */
    private val imageBackgroundAdapter: JsonAdapter<ImageItem> = moshi.adapter(
        ImageItem::class.java,
        emptySet(),
        "imageBackground"
    )

    private val gradientAdapter: JsonAdapter<List<ColorItem>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ColorItem::class.java
        ),
        emptySet(),
        "gradient"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "backgroundImageAsAlpha"
    )

    /**
     * Only needed when "d" is absent. It is looked up on the first such object and reused, and it
     * is volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<SplashItem>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SplashItem").append(')')
    }

    override fun fromJson(reader: JsonReader): SplashItem {
        reader.beginObject()
        // Bit 3 is the only one cleared, marking sponsor as given. Any other bit left set is
        // ignored by the defaults constructor, because no other parameter has a default.
        var mask0 = -1
        var logoPosition: PositionImage? = null
        // positionImage holds sponsorPosition and isGradient holds backgroundImageAsAlpha, as the
        // error names and constructor arguments show.
        var positionImage: PositionImage? = null
        var backgroundColor: ImageItem? = null
        var sponsor: ImageItem? = null
        var gradient: List<ColorItem>? = null
        var isGradient: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> logoPosition = logoPositionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("logoPosition", "a", reader)

                1 -> positionImage = logoPositionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sponsorPosition", "b", reader)

                // imageBackground and gradient stay null when absent or null, which their
                // nullable, default-free parameters accept.
                2 -> backgroundColor = imageBackgroundAdapter.fromJson(reader)
                // The bit is cleared even when "d" is an explicit null, so null is passed through
                // instead of the default.
                3 -> sponsor = imageBackgroundAdapter.fromJson(reader)
                    .also { mask0 = mask0 and 0xfffffff7.toInt() }

                4 -> gradient = gradientAdapter.fromJson(reader)

                5 -> isGradient = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("backgroundImageAsAlpha", "f", reader)
            }
        }
        reader.endObject()
        // Example: with "d" present, mask0 becomes 0xfffffff7 and the direct constructor runs.
        // Without "d", mask0 stays -1, bit 3 stays set, and the reflective call lets sponsor
        // default to null.
        return if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SplashItem(
                logoPosition = logoPosition ?: throw Util.missingProperty("logoPosition", "a", reader),
                sponsorPosition = positionImage ?: throw Util.missingProperty("sponsorPosition", "b", reader),
                imageBackground = backgroundColor,
                sponsor = sponsor,
                gradient = gradient,
                backgroundImageAsAlpha = isGradient ?: throw Util.missingProperty(
                    "backgroundImageAsAlpha",
                    "f",
                    reader
                )
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef = this.constructorRef ?:
            (SplashItem::class.java.getDeclaredConstructor(
                PositionImage::class.java,
                PositionImage::class.java,
                ImageItem::class.java,
                ImageItem::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it })
            localConstructorRef.newInstance(
                logoPosition ?: throw Util.missingProperty("logoPosition", "a", reader),
                positionImage ?: throw Util.missingProperty("sponsorPosition", "b", reader),
                backgroundColor,
                sponsor,
                gradient,
                isGradient ?: throw Util.missingProperty("backgroundImageAsAlpha", "f", reader),
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null item throws instead of writing JSON null; nullable fields are handed to their
     * adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value_: SplashItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("a")
        logoPositionAdapter.toJson(writer, value_.logoPosition)
        writer.name("b")
        logoPositionAdapter.toJson(writer, value_.sponsorPosition)
        writer.name("c")
        imageBackgroundAdapter.toJson(writer, value_.imageBackground)
        writer.name("d")
        imageBackgroundAdapter.toJson(writer, value_.sponsor)
        writer.name("e")
        gradientAdapter.toJson(writer, value_.gradient)
        writer.name("f")
        booleanAdapter.toJson(writer, value_.backgroundImageAsAlpha)
        writer.endObject()
    }
}
