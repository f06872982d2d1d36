/*
 * Holds an optional integer id and an optional string-to-string map, defaulting to null.
 */
package com.lanrirel.domain.data.network.dto.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoutingItemDto(
    @Json(name = "id") val id: Int?,
    @Json(name = "data") val data: Map<String, String>? = null
)
