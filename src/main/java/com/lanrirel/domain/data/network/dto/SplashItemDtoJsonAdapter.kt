/*
 * Converts SplashItemDto to and from a JSON object with Moshi. fromJson collects each recognised
 * key into a nullable local and builds the DTO only after the object closes, so key order does not
 * matter and absent required keys are detected only at the end. toJson writes every property under
 * its JSON name in one fixed order. The child adapters are looked up from the Moshi instance once,
 * at construction, and are reused for every call.
 */
package com.lanrirel.domain.data.network.dto

import com.lanrirel.domain.data.network.dto.base.ColorItemDto
import com.lanrirel.domain.data.network.dto.base.ImageItemDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class SplashItemDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SplashItemDto>() {
  /**
   * The position of each name here is the case number in fromJson's when, so reordering this list
   * without renumbering the cases would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("logoPosition", "sponsorPosition",
      "imageBackground", "backgroundImageAsAlpha", "sponsor", "gradient")

  /**
   * Shared by logoPosition and sponsorPosition; the trailing name only labels error messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "logoPosition")

  /**
   * Also used for sponsor, since both keys hold the same type.
   */
  private val nullableImageItemDtoAdapter: JsonAdapter<ImageItemDto?> = moshi.adapter(
      ImageItemDto::class.java, emptySet(), "imageBackground")

  /**
   * javaObjectType asks for the boxed Boolean, so the property can be null rather than a
   * primitive.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "backgroundImageAsAlpha")

  private val nullableListOfColorItemDtoAdapter: JsonAdapter<List<ColorItemDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ColorItemDto::class.java),
      emptySet(), "gradient")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): SplashItemDto {
    var logoPosition: Int? = null
    var sponsorPosition: Int? = null
    var imageBackground: ImageItemDto? = null
    var backgroundImageAsAlpha: Boolean? = null
    var sponsor: ImageItemDto? = null
    var gradient: List<ColorItemDto>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null result is rejected at once with unexpectedNull, while a key that never appears is
        // reported later by missingProperty; a repeated key overwrites the earlier value, so the
        // last one wins.
        0 -> logoPosition = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("logoPosition", "logoPosition", reader)
        1 -> sponsorPosition = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sponsorPosition", "sponsorPosition", reader)
        2 -> imageBackground = nullableImageItemDtoAdapter.fromJson(reader)
        3 -> backgroundImageAsAlpha = nullableBooleanAdapter.fromJson(reader)
        4 -> sponsor = nullableImageItemDtoAdapter.fromJson(reader)
        5 -> gradient = nullableListOfColorItemDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the two positions are required; the four nullable fields stay null when their keys are
    // absent, e.g. {"logoPosition":1,"sponsorPosition":2} yields a DTO with no background, sponsor
    // or gradient.
    return SplashItemDto(
        logoPosition = logoPosition ?: throw Util.missingProperty("logoPosition", "logoPosition",
            reader),
        sponsorPosition = sponsorPosition ?: throw Util.missingProperty("sponsorPosition",
            "sponsorPosition", reader),
        imageBackground = imageBackground,
        backgroundImageAsAlpha = backgroundImageAsAlpha,
        sponsor = sponsor,
        gradient = gradient
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: SplashItemDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("logoPosition")
    intAdapter.toJson(writer, value.logoPosition)
    writer.name("sponsorPosition")
    intAdapter.toJson(writer, value.sponsorPosition)
    writer.name("imageBackground")
    // Whether a null value is written as null or its pair is dropped depends on the writer's
    // serializeNulls setting.
    nullableImageItemDtoAdapter.toJson(writer, value.imageBackground)
    writer.name("backgroundImageAsAlpha")
    nullableBooleanAdapter.toJson(writer, value.backgroundImageAsAlpha)
    writer.name("sponsor")
    nullableImageItemDtoAdapter.toJson(writer, value.sponsor)
    writer.name("gradient")
    nullableListOfColorItemDtoAdapter.toJson(writer, value.gradient)
    writer.endObject()
  }

  /**
   * The capacity of 35 is the exact length: 21 for "GeneratedJsonAdapter(", 13 for "SplashItemDto"
   * and 1 for ")".
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SplashItemDto").append(')') }
}
