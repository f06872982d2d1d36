/*
 * One page of notifications: the "data" list, a token string and a more flag, all required in
 * JSON.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationPageDto(
    @Json(name = "paginationToken") val paginationToken: String,
    @Json(name = "more") val more: Boolean,
    @Json(name = "data") val notifications: List<NotificationDto>
)
