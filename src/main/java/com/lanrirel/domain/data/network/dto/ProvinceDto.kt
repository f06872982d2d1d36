/*
 * Pairs a province code with its name, read from the JSON keys "Key" and "Value".
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProvinceDto(
    @Json(name = "Key") val code: String,
    @Json(name = "Value") val name: String
)
