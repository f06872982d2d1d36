/*
 * Holds the logo and sponsor positions, an optional background image, a sponsor image and a
 * gradient read from single-letter JSON keys, plus flags derived from them.
 */
package com.lanrirel.domain.data.local.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.lanrirel.domain.data.local.model.base.ColorItem
import com.lanrirel.domain.data.local.model.base.ImageItem

@JsonClass(generateAdapter = true)
data class SplashItem(
    @Json(name = "a") val logoPosition: PositionImage,
    @Json(name = "b") val sponsorPosition: PositionImage,
    @Json(name = "c") val imageBackground: ImageItem?,
    @Json(name = "d") val sponsor: ImageItem? = null,
    @Json(name = "e") val gradient: List<ColorItem>?,
    @Json(name = "f") val backgroundImageAsAlpha: Boolean,
) {
    /**
     * These body properties are computed once at construction. Because they sit outside the
     * primary constructor, they take no part in equals, hashCode, copy or the JSON adapter.
     */
    val logoIsTop = logoPosition == PositionImage.TOP
    val sponsorIsTop = sponsorPosition == PositionImage.TOP
    val logoIsCenter = logoPosition == PositionImage.CENTER
    val sponsorIsCenter = sponsorPosition == PositionImage.CENTER
    val logoIsBottom = logoPosition == PositionImage.BOTTOM
    val sponsorIsBottom = sponsorPosition == PositionImage.BOTTOM

    val hasImageBackground = imageBackground != null
    val hasGradient = gradient != null
}
