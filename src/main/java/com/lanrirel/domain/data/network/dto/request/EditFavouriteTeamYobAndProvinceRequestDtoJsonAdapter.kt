/*
 * Converts EditFavouriteTeamYobAndProvinceRequestDto to and from JSON with Moshi's streaming
 * reader and writer. fromJson reads the object once, matches each key against the options table
 * and stores the values in nullable locals. It then requires all four non-default fields before
 * building the object. A bit mask records whether "marketing" appeared: if it did, the ordinary
 * constructor is called; if not, a constructor found by reflection is used so that the data class
 * default of 1 applies. toJson always writes all five keys in a fixed order.
 */
package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditFavouriteTeamYobAndProvinceRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EditFavouriteTeamYobAndProvinceRequestDto>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must follow this order; for example, "county" yields 3.
     */
    private val options = JsonReader.Options.of("userId", "favoriteTeam", "yearOfBirth", "county",
        "marketing")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, setOf(), "userId")

    /**
     * This one String adapter serves both favouriteTeam and provinceCode, and the Int adapter
     * below serves both yob and marketingConsent.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "favouriteTeam")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(), "yob")

    @Volatile
    private var constructorRef: Constructor<EditFavouriteTeamYobAndProvinceRequestDto>? = null

    override fun fromJson(reader: JsonReader): EditFavouriteTeamYobAndProvinceRequestDto {
        var userId: Long? = null
        var favouriteTeam: String? = null
        var yob: Int? = null
        var provinceCode: String? = null
        // This 0 is only a placeholder: when marketing is absent it is passed to the defaults
        // constructor, which ignores it because bit 4 of the mask is still set and puts 1 in its
        // place.
        var marketingConsent: Int? = 0
        // The value -1 has every bit set, meaning every defaultable parameter is still unset. Only
        // bit 4 (value 16), which matches the fifth parameter marketingConsent, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws rather than leaving the field unset, and a
                    // repeated key simply overwrites the earlier value.
                    userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                }
                1 -> {
                    favouriteTeam = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favouriteTeam", "favoriteTeam", reader)
                }
                2 -> {
                    yob = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("yob", "yearOfBirth", reader)
                }
                3 -> {
                    provinceCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provinceCode", "county", reader)
                }
                4 -> {
                    marketingConsent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marketingConsent", "marketing", reader)
                    // Clear the default bit: marketingConsent came from the JSON
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed and ignored together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The two are equal only when the JSON supplied "marketing", so the plain constructor is
        // enough and the !! cannot fail. For example, {"marketing":0,…} gives mask0 = -17 and
        // consent 0, while omitting the key leaves mask0 at -1 and yields consent 1 through the
        // else branch.
        if (mask0 == 0xffffffef.toInt()) {
            return EditFavouriteTeamYobAndProvinceRequestDto(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                favouriteTeam = favouriteTeam ?: throw Util.missingProperty("favouriteTeam",
                    "favoriteTeam", reader),
                yob = yob ?: throw Util.missingProperty("yob", "yearOfBirth", reader),
                provinceCode = provinceCode ?: throw Util.missingProperty("provinceCode", "county", reader),
                marketingConsent = marketingConsent!!
            )
        } else {
            // The synthetic constructor applies the default for every bit still set in mask0
            val localConstructor = constructorRef ?:
            EditFavouriteTeamYobAndProvinceRequestDto::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // The arguments follow the constructor signature: the five properties, then the mask
            // as the extra Int, then null for the marker; missing required fields still throw
            // before the call.
            return localConstructor.newInstance(
                userId ?: throw Util.missingProperty("userId", "userId", reader),
                favouriteTeam ?: throw Util.missingProperty("favouriteTeam", "favoriteTeam", reader),
                yob ?: throw Util.missingProperty("yob", "yearOfBirth", reader),
                provinceCode ?: throw Util.missingProperty("provinceCode", "county", reader),
                marketingConsent,
                mask0, null
            )
        }
    }

    /**
     * All five keys are written, including "marketing" when it holds its default value.
     */
    override fun toJson(writer: JsonWriter, value_: EditFavouriteTeamYobAndProvinceRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        longAdapter.toJson(writer, value_.userId)
        writer.name("favoriteTeam")
        stringAdapter.toJson(writer, value_.favouriteTeam)
        writer.name("yearOfBirth")
        intAdapter.toJson(writer, value_.yob)
        writer.name("county")
        stringAdapter.toJson(writer, value_.provinceCode)
        writer.name("marketing")
        intAdapter.toJson(writer, value_.marketingConsent)
        writer.endObject()
    }

    override fun toString(): String {
        // 63 is the exact length of the resulting string.
        return buildString(63) {
            append("GeneratedJsonAdapter(").append("EditFavouriteTeamYobAndProvinceRequestDto").append(')')
        }
    }
}
