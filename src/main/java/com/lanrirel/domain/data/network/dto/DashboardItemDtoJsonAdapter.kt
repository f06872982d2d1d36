/*
 * Reads and writes DashboardItemDto as a JSON object through Moshi, delegating each field to a
 * per-type adapter built once in the constructor. fromJson collects values into nullable locals
 * while scanning keys in any order, then builds the DTO after endObject. dashboardType,
 * backgroundColor and showPlayButton are required and non-null, while the two images, the
 * animation and the sponsor may be null or absent. toJson writes the seven keys back in a fixed
 * order, using mainSponsor as the key for the sponsorItem property.
 */
package com.lanrirel.domain.data.network.dto

import com.lanrirel.domain.data.network.dto.base.AnimationItemDto
import com.lanrirel.domain.data.network.dto.base.ColorItemDto
import com.lanrirel.domain.data.network.dto.base.ImageItemDto
import com.lanrirel.domain.data.network.dto.base.SponsorItemDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DashboardItemDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DashboardItemDto>() {
    /**
     * Positions 0 to 6 are the values selectName returns and must stay in step with the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dashboardType", "centeredImage",
            "centeredAnim", "backgroundColor", "backgroundImage", "mainSponsor", "showPlayButton")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "dashboardType")

    /**
     * This one adapter serves both centeredImage and backgroundImage, since both have the same
     * type.
     */
    private val imageItemDtoAdapter: JsonAdapter<ImageItemDto> =
            moshi.adapter(ImageItemDto::class.java, emptySet(), "centeredImage")

    private val animationItemDtoAdapter: JsonAdapter<AnimationItemDto> =
            moshi.adapter(AnimationItemDto::class.java, emptySet(), "centeredAnim")

    /**
     * Built from a parameterized List<ColorItemDto> type so that element items go through Moshi's
     * adapter for ColorItemDto.
     */
    private val colorListAdapter: JsonAdapter<List<ColorItemDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ColorItemDto::class.java),
            emptySet(), "backgroundColor")

    /**
     * The label is the property name sponsorItem, while the JSON key matched at index 5 is
     * mainSponsor.
     */
    private val sponsorItemDtoAdapter: JsonAdapter<SponsorItemDto> =
            moshi.adapter(SponsorItemDto::class.java, emptySet(), "sponsorItem")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "showPlayButton")

    /**
     * Fields are filled as their keys arrive, so input key order does not matter, and a duplicate
     * key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): DashboardItemDto {
        var dashboardType: Int? = null
        var centeredImage: ImageItemDto? = null
        var centeredAnim: AnimationItemDto? = null
        var backgroundColor: List<ColorItemDto>? = null
        var sponsorItem: SponsorItemDto? = null
        var backgroundImage: ImageItemDto? = null
        var showPlayButton: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dashboardType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dashboardType", "dashboardType", reader)
                // The optional fields have no null check: an explicit null and an absent key both
                // leave null in the DTO.
                1 -> centeredImage = imageItemDtoAdapter.fromJson(reader)
                2 -> centeredAnim = animationItemDtoAdapter.fromJson(reader)
                // backgroundColor must be present and non-null, but an empty array is accepted and
                // yields an empty list.
                3 -> backgroundColor = colorListAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
                4 -> backgroundImage = imageItemDtoAdapter.fromJson(reader)
                5 -> sponsorItem = sponsorItemDtoAdapter.fromJson(reader)
                6 -> showPlayButton = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "showPlayButton", "showPlayButton", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only here, so {"dashboardType":1,"backgroundColor":[]} fails
        // on showPlayButton, the first missing one checked after it.
        return DashboardItemDto(
                dashboardType = dashboardType ?: throw Util.missingProperty("dashboardType",
                        "dashboardType", reader),
                centeredImage = centeredImage,
                centeredAnim = centeredAnim,
                backgroundColor = backgroundColor ?: throw Util.missingProperty(
                        "backgroundColor", "backgroundColor", reader),
                sponsorItem = sponsorItem,
                backgroundImage = backgroundImage,
                showPlayButton = showPlayButton ?: throw Util.missingProperty("showPlayButton",
                        "showPlayButton", reader)
        )
    }

    /**
     * Writes every key, including the optional ones whose values are null; a null DTO throws
     * instead.
     */
    override fun toJson(writer: JsonWriter, value: DashboardItemDto?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dashboardType")
        intAdapter.toJson(writer, value.dashboardType)
        writer.name("centeredImage")
        imageItemDtoAdapter.toJson(writer, value.centeredImage)
        writer.name("centeredAnim")
        animationItemDtoAdapter.toJson(writer, value.centeredAnim)
        writer.name("backgroundColor")
        colorListAdapter.toJson(writer, value.backgroundColor)
        writer.name("backgroundImage")
        imageItemDtoAdapter.toJson(writer, value.backgroundImage)
        writer.name("mainSponsor")
        sponsorItemDtoAdapter.toJson(writer, value.sponsorItem)
        writer.name("showPlayButton")
        booleanAdapter.toJson(writer, value.showPlayButton)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(38) {
                append("GeneratedJsonAdapter(").append("DashboardItemDto").append(')') }
}
