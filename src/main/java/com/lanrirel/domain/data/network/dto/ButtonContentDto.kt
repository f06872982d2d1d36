/*
 * Button content JSON where every field is optional: a routing target, an image, a title and
 * subtitle with their text colors, and a list of background colors. Any key may be absent or null,
 * which leaves the matching property null.
 */
package com.lanrirel.domain.data.network.dto

import com.lanrirel.domain.data.network.dto.base.ColorItemDto
import com.lanrirel.domain.data.network.dto.base.ImageItemDto
import com.lanrirel.domain.data.network.dto.base.RoutingItemDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ButtonContentDto(
    @param:Json(name = "routing") val routing: RoutingItemDto?,
    @param:Json(name = "image") val image: ImageItemDto?,
    @param:Json(name = "title") val title: String?,
    @param:Json(name = "subTitle") val subTitle: String?,
    @param:Json(name = "titleTextColor") val titleTextColor: ColorItemDto?,
    @param:Json(name = "subTitleTextColor") val subTitleTextColor: ColorItemDto?,
    @param:Json(name = "backgroundColors") val backgroundColors: List<ColorItemDto>?
)
