package com.lanrirel.domain.data.network.dto

import D7.Json
import D7.JsonClass

/**
 * The gamers key is a count here, and the deepLink key fills dynamicLink.
 */
@JsonClass(generateAdapter = true)
internal data class GarviVikDto(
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
