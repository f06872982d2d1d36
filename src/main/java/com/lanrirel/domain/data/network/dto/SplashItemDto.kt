/*
 * Holds two Int positions and four nullable values: a background image, whether that image is used
 * as alpha, a sponsor image and a list of gradient colours, each of which may be null.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.lanrirel.domain.data.network.dto.base.ColorItemDto
import com.lanrirel.domain.data.network.dto.base.ImageItemDto

@JsonClass(generateAdapter = true)
data class SplashItemDto(
    @Json(name = "logoPosition")
    val logoPosition: Int,

    @Json(name = "sponsorPosition")
    val sponsorPosition: Int,

    @Json(name = "imageBackground")
    val imageBackground: ImageItemDto?,

    @Json(name = "backgroundImageAsAlpha")
    val backgroundImageAsAlpha: Boolean?,

    @Json(name = "sponsor")
    val sponsor: ImageItemDto?,

    @Json(name = "gradient")
    val gradient: List<ColorItemDto>?
)
