package com.lanrirel.domain.data.network.dto

import com.lanrirel.domain.data.network.dto.base.ImageItemDto
import com.lanrirel.domain.data.network.dto.base.RoutingItemDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This class represents the EndSeason section DTO.
 */

@JsonClass(generateAdapter = true)
data class EndSeasonItemDto(
        @Json(name = "goodbyeText") val goodbyeText: String?,
        @Json(name = "image") val image: ImageItemDto?,
        @Json(name = "imageText") val imageText: String?,
        @Json(name = "link") val link: RoutingItemDto?
        )
