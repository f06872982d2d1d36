/*
 * Holds a required "light" string plus optional "dark" and "contentDesc" strings, for Moshi.
 */
package com.lanrirel.domain.data.network.dto.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageItemDto(
    @Json(name = "light") val light: String,
    @Json(name = "dark") val dark: String?,
    @Json(name = "contentDesc") val contentDescription: String?
)
