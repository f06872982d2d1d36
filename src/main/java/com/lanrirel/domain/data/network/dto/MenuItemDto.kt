package com.lanrirel.domain.data.network.dto

import D7.Json
import D7.JsonClass
import com.lanrirel.domain.data.network.dto.base.ImageItemDto
import com.lanrirel.domain.data.network.dto.base.RoutingItemDto

/**
 * Only icon may be null; name and routing must be present in the JSON.
 */
@JsonClass(generateAdapter = true)
internal data class MenuItemDto(
    @Json(name = "name")
    val name: String,
    @Json(name = "icon")
    val icon: ImageItemDto?,
    @Json(name = "routing")
    val routingItem: RoutingItemDto
)
