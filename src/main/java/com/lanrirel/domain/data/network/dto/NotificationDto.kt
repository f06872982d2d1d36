/*
 * One notification as received. Id, title, message, date, read and type must be present in the
 * JSON, while "routing" may be absent, leaving routingItem null by default.
 */
package com.lanrirel.domain.data.network.dto

import com.lanrirel.domain.data.network.dto.base.RoutingItemDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationDto(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "message") val message: String,
    @Json(name = "date") val date: Long,
    @Json(name = "read") val read: Boolean,
    @Json(name = "type") val type: Int,
    @Json(name = "routing") val routingItem: RoutingItemDto? = null
)
