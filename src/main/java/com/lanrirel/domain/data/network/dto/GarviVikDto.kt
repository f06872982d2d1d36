/*
 * Holds one GarviVik summary read from JSON, mapping some keys to differently named properties,
 * such as deepLink to dynamicLink.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GarviVikDto(
    @Json(name = "id")
    val garviVikId: Long,
    @Json(name = "name")
    val name: String,
    @Json(name = "logo")
    val logo: String,
    @Json(name = "gamers")
    val gamersCount: Int,
    @Json(name = "deepLink")
    val dynamicLink: String
)
