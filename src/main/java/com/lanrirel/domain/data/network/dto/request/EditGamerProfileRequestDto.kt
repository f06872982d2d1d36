/*
 * Request body for editing a gamer's name, surname, fiscal code (sent as "cf"), id and residency
 * flag; every field is required.
 */
package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditGamerProfileRequestDto(
        @Json(name = "name") val name: String,
        @Json(name = "surname") val surname: String,
        @Json(name = "cf") val fiscalCode: String,
        @Json(name = "gamerId") val gamerId: Long,
        @Json(name = "resident") val resident: Boolean
)
