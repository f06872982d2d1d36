/*
 * Holds one menu entry read from JSON: a required name and routing object, plus an icon that may
 * be absent or null.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.lanrirel.domain.data.network.dto.base.ImageItemDto
import com.lanrirel.domain.data.network.dto.base.RoutingItemDto

@JsonClass(generateAdapter = true)
data class MenuItemDto(
    @Json(name = "name")
    val name: String,
    @Json(name = "icon")
    val icon: ImageItemDto?,
    @Json(name = "routing")
    val routingItem: RoutingItemDto
)
