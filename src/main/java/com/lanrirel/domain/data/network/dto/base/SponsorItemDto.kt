/*
 * Holds an optional name, routing link, image and large image, all nullable, for Moshi JSON.
 */
package com.lanrirel.domain.data.network.dto.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SponsorItemDto(
    @Json(name = "name") val name: String?,
    @Json(name = "link") val link: RoutingItemDto?,
    @Json(name = "image") val image: ImageItemDto?,
    @Json(name = "imageLarge") val imageLarge: ImageItemDto?
)
